package learning;

import com.zenritec.recite.ui.learn.bean.LearnCache;

/**
 * Applies one answered word (its LearnCache) to the local stores and uploads.
 */
public interface LearnStrategy {

    void handleLearnCache(LearnCache learnCache);
}
