package stamp;

import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.ui.learnnew.strategy.CorrectLearnStrategy;
import com.zenritec.recite.ui.learnnew.strategy.DefaultLearnStrategy;
import com.zenritec.recite.ui.learnnew.strategy.FamiliarLearnStrategy;
import com.zenritec.recite.ui.learnnew.strategy.KnowLearnStrategy;
import com.zenritec.recite.ui.learnnew.strategy.ReviewLearnStrategy;
import com.zenritec.recite.ui.learnnew.strategy.SpiralLearnStrategy;

import learning.LearnStrategy;

import java.util.List;

import app.question.PlanWord;
import app.review.WordDbUtils;

/**
 * Hands an answered word (its LearnCache) to the LearnStrategy of its learn flow; for the spiral and
 * review sessions (saveLearnCache, strategyOf): 32 (the
 * self-rated consolidation caches) to Know, 32768 to Familiar, the review flows 16384, 524288 and
 * 1048576 to Review, 2097152 to Default; learn flows below 16384 go to Spiral while the word is
 * in spiral learning (state 1 to 4), else to Correct; any other flow to Default.
 */
public class WordStamper implements LearnStrategy {

    private final LearnStrategy know = new KnowLearnStrategy();
    private final LearnStrategy familiar = new FamiliarLearnStrategy();
    private final LearnStrategy review = new ReviewLearnStrategy();
    private final LearnStrategy spiral = new SpiralLearnStrategy();
    private final LearnStrategy correct = new CorrectLearnStrategy();
    private final LearnStrategy fallback = new DefaultLearnStrategy();

    /** The learn session's answers (CustomizeLearnProcessImpl): the knowing step to Know, the consolidation questions to Correct. */
    @Override
    public void handleLearnCache(LearnCache learnCache) {
        if (learnCache == null) {
            return;
        }
        int flow = learnCache.getLearnFlow();
        (flow == 1 ? know : flow == 32 ? correct : strategyOf(learnCache)).handleLearnCache(learnCache);
    }

    /** The spiral and review sessions' answers, by flow and spiral state (strategyOf). */
    public void saveLearnCache(LearnCache learnCache) {
        if (learnCache != null) {
            strategyOf(learnCache).handleLearnCache(learnCache);
        }
    }

    /**
     * The words the review drawer marked known go to the reviewed-word store, as
     * LearnWordScheduler.applyReviewedWords stores them for flow 1048576.
     */
    public static void recordReviewedWords(List<PlanWord> words) {
        WordDbUtils.insertWords(words);
    }

    /**
     * Called last after the drawer's words are saved, with the session's flow and last cache. No
     * file shows what finishing adds after that, so it does nothing.
     */
    public static void finishReview(List<PlanWord> words, int learnFlow, LearnCache cache) {
    }

    private LearnStrategy strategyOf(LearnCache learnCache) {
        int flow = learnCache.getLearnFlow();
        if (flow == 32) {
            return know;
        }
        if (flow == 32768) {
            return familiar;
        }
        if (flow == 16384 || flow == 524288 || flow == 1048576) {
            return review;
        }
        if (flow > 0 && flow < 16384) {
            int spiralState = learnCache.getLearnWord().getSpiralLearnState();
            return spiralState >= 1 && spiralState <= 4 ? spiral : correct;
        }
        return fallback;
    }
}
