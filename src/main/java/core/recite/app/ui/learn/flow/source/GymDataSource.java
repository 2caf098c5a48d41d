package core.recite.app.ui.learn.flow.source;

import android.content.Context;

import com.zenritec.recite.db.learn.status.DayStatusDaoProxy;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.learn.word.Question;
import com.zenritec.recite.db.resource.ResourceWordDaoProxy;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.utils.WordUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * The practice room's words (resource_word rows of flow 32768 not practised yet, up to the random
 * review count, 1000 when unset as RandomReviewProcessImpl reads it). A right answer marks the word
 * practised (learn state 32768, the bound the resource word queries use); a wrong one is counted
 * on the question.
 */
public class GymDataSource implements LearnDataSource {

    private final List<BaseWord> words = new ArrayList<>();

    @Override
    public List<BaseWord> loadWords(Context context) {
        int limit = UserSettings.getInstance().getRandomReviewMaxCount();
        words.clear();
        words.addAll(ResourceWordDaoProxy.getRandomReviewWord(limit == -1 ? 1000 : limit));
        return words;
    }

    @Override
    public Single<Boolean> saveCache(LearnCache cache) {
        return Single.fromCallable(() -> {
            Question question = cache.getOldQuestion();
            BaseWord word = question.mBaseWord;
            if (cache.isConsolidateCorrect() || cache.isCorrectByMaster()) {
                word.setLearnState(WordUtils.addMask(word.getLearnState(), 32768));
                word.setUpdate_time(TimeUtils.getNowMillis());
                ResourceWordDaoProxy.updateRandomReviewWord(word);
            } else {
                question.recordWrong();
            }
            return true;
        });
    }

    /**
     * Each word of the session counts as practised today.
     */
    @Override
    public Single<Boolean> finishLearn(Context context) {
        return Single.fromCallable(() -> {
            for (int i = 0; i < words.size(); i++) {
                DayStatusDaoProxy.recordRandomReview();
            }
            return true;
        });
    }
}
