/*
 * Scores a single answered question on [0, 5] from its type, the time taken and its wrong count.
 * Callers chain setType, setTimeMillis and setWrongCount, then call computeScore. That method adds
 * a time part (0.5 within the type's allowed seconds, else 0) to a wrong-count part (4.5 down to
 * -0.5) and clamps the sum. The fields default to 0, so an untouched builder scores 5.0.
 */
package review;

/**
 * 复习得分计算
 *
 * 计算总分：满分是5分  这里没有四舍五入
 *      1. 时间因子 0.5        (合格用时根据题型决定)
 *      2. 错误次数因子 4.5    (0,  1, 2, 3, 4, >=5   范围：-0.5 ~ 4.5)
 */
public abstract class ScoreBuilder {

    /**
     * Each call returns a fresh builder; the setters mutate and return that same instance.
     */
    public static ScoreBuilder create() {
        return new ScoreBuilderImpl();
    }

    public abstract double computeScore();

    public abstract ScoreBuilder setType(int type);

    public abstract ScoreBuilder setTimeMillis(long millis);

    public abstract ScoreBuilder setWrongCount(int wrongCount);

    /**
     * 计算分数 【0， 5]
     */
    public static class ScoreBuilderImpl extends ScoreBuilder {
        public int type;
        public long timeMillis;
        public int wrongCount;

        @Override
        public double computeScore() {
            double score = 0.0;
            double timeScore = getTimeFactor();   // 时间分数，返回均不小于0
            score += timeScore;
            double wrongScore = getWrongFactor();   // 错误次数分数
            score += wrongScore;

            // 计算单个题满分是5分
            score = Math.min(score, 5.0);   // 最大为5分
            score = Math.max(score, 0.0);
            return score;
        }

        // 各题型的合格用时（秒）
        public final double getTypeFactor() {
            // Allowed seconds: types 4 and 512 get 12, type 8 gets 15, and every other type gets
            // 10.
            if (type == 2) {
                return 10.0;
            } else if (type == 1) {
                return 10.0;
            } else if (type == 16) {
                return 10.0;
            } else if (type == 4) {
                return 12.0;
            } else if (type == 8) {
                return 15.0;
            } else if (type == 512) {
                return 12.0;
            }
            return 10.0;
        }

        public final double getTimeFactor() {
            double okTime = getTypeFactor();
            // Integer division truncates: 10,999 ms counts as 10 s and still earns 0.5 against a
            // 10 s limit, while 11,000 ms earns 0.
            if (timeMillis / 1000 > okTime) {    // 超过okTime秒，时间因子为0
                return 0.0;
            } else {
                return 0.5;
            }
        }

        public final double getWrongFactor() {
            if (wrongCount <= 0) {     // 答对得4.5
                return 4.5;
            } else if (wrongCount == 1) { // 答错1次得3.5分
                return 3.5;
            } else if (wrongCount == 2) { // 答错2次得2分
                return 2.0;
            } else if (wrongCount == 3) { // 答错3次得1分
                return 1.0;
            } else if (wrongCount == 4) { // 答错4次得0.5分
                return 0.5;
            } else {   // 答错5次及以上
                return -0.5;
            }
        }

        @Override
        public ScoreBuilder setType(int type) {
            this.type = type;
            return this;
        }

        @Override
        public ScoreBuilder setTimeMillis(long millis) {
            timeMillis = millis;
            return this;
        }

        @Override
        public ScoreBuilder setWrongCount(int wrongCount) {
            this.wrongCount = wrongCount;
            return this;
        }
    }
}
