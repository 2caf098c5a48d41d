package learning;

import app.review.ResultWord;
import app.review.WordRepository2;
import com.zenritec.recite.ui.learn.bean.LearnCache;

/**
 * Stamps the answered word of a LearnCache with the time it is written (update_time), as
 * app.word.WordStamper does for a word: after an answer is uploaded (stampAnswer) and after a
 * review answer is handled (stampReview). stampAnswer also keeps a review's (flow 16384) answered
 * word as a result row of that flow, which the review summary lists (queryRawWordsByFlow), as the
 * learn strategies keep flow 32's; other flows' rows stay as their own steps write them.
 */
public final class WordStamper {

    private WordStamper() {
    }

    public static void stampAnswer(LearnCache learnCache) {
        app.word.WordStamper.stamp(learnCache.getLearnWord());
        if (learnCache.getLearnFlow() != 16384) return;
        ResultWord resultWord = new ResultWord(learnCache.getLearnWord(), learnCache.getLearnFlow());
        resultWord.setFirstWrong(learnCache.getQuestion().getWrongCount() > 0);
        WordRepository2.insertWord(resultWord);
    }

    public static void stampReview(LearnCache learnCache) {
        app.word.WordStamper.stamp(learnCache.getLearnWord());
    }
}
