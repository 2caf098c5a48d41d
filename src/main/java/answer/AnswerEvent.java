package answer;

import com.zenritec.recite.ui.learn.bean.LearnCache;

/**
 * A question was answered: carries the answered word's cache to the host screen.
 */
public class AnswerEvent {

    private final LearnCache cache;

    public AnswerEvent(LearnCache cache) {
        this.cache = cache;
    }

    public LearnCache getCache() {
        return cache;
    }
}
