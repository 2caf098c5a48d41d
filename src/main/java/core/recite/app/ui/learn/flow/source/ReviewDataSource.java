package core.recite.app.ui.learn.flow.source;

import android.content.Context;

import app.review2.ActionRecord;
import com.torlalin.enviornment.utils.GsonUtils;
import com.zenritec.recite.db.learn.AnkiData;
import com.zenritec.recite.db.learn.AnkiDataDaoProxy;
import com.zenritec.recite.db.learn.ResultWord;
import com.zenritec.recite.db.learn.ResultWordDaoProxy;
import com.zenritec.recite.db.learn.ReviewWordDaoProxy;
import com.zenritec.recite.db.learn.status.DayStatusDaoProxy;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.learn.word.Question;
import com.zenritec.recite.net.bean.zs.QuestionEnum;
import com.zenritec.recite.net.bean.zs.ZsLogsActionEnum;
import com.zenritec.recite.net.bean.zs.ZsParam;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.ui.learn.wordlibrary.viewmodel.LifeWordLibViewModel;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.wordlearn.LearnStrategyV5;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * The review words due today (review_word rows, up to the daily review limit). A right answer
 * moves the word's anki data on (as LearnHandler does for a learnt word) and is kept in the review
 * row and the result table the review result page reads (flow 16384); a wrong one is counted on
 * the question.
 */
public class ReviewDataSource implements LearnDataSource {

    private final List<BaseWord> words = new ArrayList<>();

    @Override
    public List<BaseWord> loadWords(Context context) {
        words.clear();
        words.addAll(ReviewWordDaoProxy.getNeedReviewWords(TimeUtils.getNowMillis()));
        return words;
    }

    @Override
    public Single<Boolean> saveCache(LearnCache cache) {
        return Single.fromCallable(() -> {
            Question question = cache.getOldQuestion();
            BaseWord word = question.mBaseWord;
            if (cache.isConsolidateCorrect() || cache.isCorrectByMaster()) {
                if (!cache.isCorrectByMaster()) {
                    ActionRecord.Builder builder = new ActionRecord.Builder();
                    builder.startTime = word.getAnswerDurationTimeMillis();
                    builder.position = question.getWrongCount();
                    builder.setSequence(cache.getQuestionType());
                    AnkiData oldData = AnkiDataDaoProxy.getAnkiData2(word.getWord());
                    AnkiData newData = GsonUtils.convert(AnkiData.class, LearnStrategyV5.LearnStrategyFactory.getDefault().advance(builder.build(), GsonUtils.convert(app.review.AnkiData.class, oldData), word.getWord(), false));
                    AnkiDataDaoProxy.insert2(newData);
                    LifeWordLibViewModel.uploadEvent(ZsParam.generateAnkiWord(word.getWord(), ZsLogsActionEnum.getActionEnumByType(cache.getQuestionType()).code, QuestionEnum.getQuestionEnumByType(cache.getQuestionType()), newData));
                }
                word.setWrong_count(word.getWrong_count() + question.getWrongCount());
                word.setUpdate_time(TimeUtils.getNowMillis());
                ReviewWordDaoProxy.updateReviewWord(word);
                ResultWord resultWord = new ResultWord(word, 16384);
                resultWord.setFirstWrong(question.getWrongCount() > 0);
                ResultWordDaoProxy.insert4(resultWord);
            } else {
                question.recordWrong();
            }
            return true;
        });
    }

    /**
     * Each word of the session counts as reviewed today; the dimensions answered in this review
     * are cleared (clearLearningFlags keeps a know mastery's flag), so the next review asks them
     * again.
     */
    @Override
    public Single<Boolean> finishLearn(Context context) {
        return Single.fromCallable(() -> {
            for (BaseWord word : words) {
                word.setLearnState(WordUtils.clearLearningFlags(word.getLearnState()));
                ReviewWordDaoProxy.updateReviewWord(word);
                DayStatusDaoProxy.recordPlanReview();
            }
            return true;
        });
    }
}
