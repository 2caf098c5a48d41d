package core.recite.app.ui.learn.flow.source;

import android.content.Context;

import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.ui.learn.bean.LearnCache;

import io.reactivex.Single;

import java.util.List;

/**
 * Where an old review session (ReviewDetailActivity) takes its words from and keeps its answers:
 * ReviewDataSource for the review flow (16384), GymDataSource for the practice flow (32768).
 */
public interface LearnDataSource {

    /**
     * The session's words, read on the calling thread.
     */
    List<BaseWord> loadWords(Context context);

    /**
     * Stores one answered question (the session's own question: cache.getOldQuestion()).
     */
    Single<Boolean> saveCache(LearnCache cache);

    /**
     * Every question is answered: the session is closed.
     */
    Single<Boolean> finishLearn(Context context);
}
