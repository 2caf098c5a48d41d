package learning;

import com.zenritec.recite.ui.learn.bean.LearnCache;

/**
 * Stamps the answered word of a LearnCache with the time it is written (update_time), as
 * app.word.WordStamper does for a word: after an answer is uploaded (stampAnswer) and after a
 * review answer is handled (stampReview).
 */
public final class WordStamper {

    private WordStamper() {
    }

    public static void stampAnswer(LearnCache learnCache) {
        app.word.WordStamper.stamp(learnCache.getLearnWord());
    }

    public static void stampReview(LearnCache learnCache) {
        app.word.WordStamper.stamp(learnCache.getLearnWord());
    }
}
