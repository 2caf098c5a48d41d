/*
 * Turns a question type and a wrong-answer count into per-skill scores and weights. Callers set
 * the type and wrong count with the chained setters, then call update. update runs
 * computeKnownScore, which for every type resets knownScore to 0 and sets the known weight to 1
 * and the others to 0. It then replaces each score that is not -1 with the retained count from
 * getWrongScore.
 */
package review;

/**
 * 复习分数状态
 */
public class ReviewScoreState {

    public int type;
    public int wrongCount;
    /**
     * -1 equals STATE_UNKNOWN and marks a score that update leaves untouched; listen and speech
     * keep it, since no shown path resets them.
     */
    public double knownScore = -1.0;
    public double listenScore = -1.0;
    public double speechScore = -1.0;

    public double knownWeight = 0.0;
    public double listenWeight = 0.0;
    public double speechWeight = 0.0;

    public static final int STATE_UNKNOWN = -1;
    public static final int STATE_NONE = 0;

    public ReviewScoreState() {

    }

    public ReviewScoreState update() {
        // The returned base value is not used here; the call matters because it resets knownScore
        // to 0, so knownScore never stays -1.
        computeKnownScore();

        if (knownScore != STATE_UNKNOWN) {
            knownScore = getWrongScore();
        }
        if (listenScore != STATE_UNKNOWN) {
            listenScore = getWrongScore();
        }
        if (speechScore != STATE_UNKNOWN) {
            speechScore = getWrongScore();
        }

        return this;
    }

    /**
     * 按题型设置权重并返回基础分
     */
    public final double computeKnownScore() {
        // Every branch sets the same weights and resets only knownScore; they differ only in the
        // base returned: 4 or 1024 give 12, 128 gives 15, 256 gives 20, 512 or 2048 give 6, and
        // any other type gives 10.
        switch (type) {
            case 4:
            case 1024:
                resetScores(true, false, false);
                knownWeight = 1.0;
                listenWeight = 0.0;
                speechWeight = 0.0;
                return 12.0;
            case 128:
                resetScores(true, false, false);
                knownWeight = 1.0;
                listenWeight = 0.0;
                speechWeight = 0.0;
                return 15.0;
            case 256:
                resetScores(true, false, false);
                knownWeight = 1.0;
                listenWeight = 0.0;
                speechWeight = 0.0;
                return 20.0;
            case 512:
            case 2048:
                resetScores(true, false, false);
                knownWeight = 1.0;
                listenWeight = 0.0;
                speechWeight = 0.0;
                return 6.0;
            default:
                resetScores(true, false, false);
                knownWeight = 1.0;
                listenWeight = 0.0;
                speechWeight = 0.0;
                return 10.0;
        }

    }


    public final void resetScores(boolean isKnown, boolean isListen, boolean isSpeech) {
        if (isKnown) {
            knownScore = 0.0;
        }
        if (isListen) {
            listenScore = 0.0;
        }
        if (isSpeech) {
            speechScore = 0.0;
        }
    }

    /**
     * 得分系数
     */
    public double getWrongScore() {
        // Example: wrongCount 2 gives 3.0, and 5 or more gives 0.
        int retainCount = 5 - wrongCount;
        if (retainCount < 0) {
            retainCount = 0;
        }
        return retainCount;
    }


    public ReviewScoreState setType(int type) {
        this.type = type;
        return this;
    }

    public ReviewScoreState setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
        return this;
    }


}
