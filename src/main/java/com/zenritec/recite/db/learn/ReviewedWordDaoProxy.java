/*
 * Static helpers over the reviewed_word table, with each call building a new ReviewedWordDao_Impl
 * from the word database. Callers insert words, mark chunks with setWordsReviewingState, reset
 * answer columns with clearAnswerStates, and clear the 4096 bit with clearReviewingStates. Counts
 * and selects look only at rows whose learn_state is below 65536 or whose 65536 bit is clear.
 * Inserts and refreshes go through a private write path, and chunked updates log and skip failing
 * chunks.
 */
package com.zenritec.recite.db.learn;

import androidx.annotation.Nullable;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.cache.WordCacheHelper;
import com.zenritec.recite.db.base.BaseDao;
import com.zenritec.recite.db.base.Utils;
import com.zenritec.recite.db.learn.word.BaseWord;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

public class ReviewedWordDaoProxy {
    public static void clearReviewedWords() {
        ReviewedWordDao reviewedWordDao = getReviewedWordDao();
        if (reviewedWordDao != null) {
            reviewedWordDao.clearTable();
        }
    }

    public static void clearAnswerStates() {
        ReviewedWordDao reviewedWordDao = getReviewedWordDao();
        if (reviewedWordDao != null) {
            reviewedWordDao.clearAnswerState();
        }
    }

    public static void clearReviewingStates() {
        ReviewedWordDao reviewedWordDao = getReviewedWordDao();
        reviewedWordDao.clearReviewingState();
    }

    public static void deleteMasteredWords(List<String> wordList) {
        deleteMasterWords(wordList);
    }

    private static void deleteMasterWords(List<String> wordList) {
        List<List<String>> lists = Utils.getBatch(wordList);
        for (List<String> list : lists) {
            try {
                getReviewedWordDao().deleteMasterWord(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static int getCurrentPeriodWordCount() {
        ReviewedWordDao reviewedWordDao = getReviewedWordDao();
        return reviewedWordDao.countCurrentPeriodWord();
    }

    /**
     * When nothing counts as reviewed, clearAnswerStates runs and the count is taken again. For
     * example, a row with learn_state 1048576 has its 65536 bit clear, so it is reset to 0 and
     * then passes learn_state < 65536. Returns 0 without a database.
     */
    public static int getReviewedWordCount() {
        ReviewedWordDao reviewedWordDao = getReviewedWordDao();
        if (reviewedWordDao != null) {
            int count = reviewedWordDao.countReviewed();
            if (count == 0) {
                clearAnswerStates();
                return reviewedWordDao.countReviewed();
            } else {
                return count;
            }
        } else {
            return 0;
        }
    }

    /**
     * New DAO object per call; null only when no database instance exists.
     */
    @Nullable
    private static ReviewedWordDao getReviewedWordDao() {
        AbstractWordDatabase db = AbstractWordDatabase.getInstance(LearnApp.getContext());
        return (db != null) ? (new ReviewedWordDao_Impl(db)) : null;
    }

    /**
     * Deferred until subscription and not scheduled here; the rows are copied into a
     * BaseWord-typed list.
     */
    public static Single<List<BaseWord>> getSelectAllWords() {
        return Single.fromCallable(() -> {
            List<ReviewedWord> reviewedWords = getReviewedWordDao().selectAll();
            List<BaseWord> result = new ArrayList<>(reviewedWords);
            return result;
        });
    }

    public static int countReviewedWords() {
        return getReviewedWordDao().countReviewed();
    }

    /**
     * Returns an immutable empty list when no database exists, otherwise a new mutable copy of the
     * selected rows.
     */
    public static List<BaseWord> getReviewWordsLimit(int limit) {
        ReviewedWordDao selectDao = getReviewedWordDao();
        if (selectDao != null) {
            List<ReviewedWord> list = selectDao.selectWords(limit);
            return new ArrayList<>(list);
        }
        return Collections.emptyList();
    }

    /**
     * The DAO is fetched only to check that a database exists; the row itself goes through write.
     */
    public static void insertReviewedWord(BaseWord word) {
        BaseDao<ReviewedWord> reviewedWordDao = getReviewedWordDao();
        if (reviewedWordDao != null) {
            write(Collections.singletonList(new ReviewedWord(word)));
        }
    }

    /**
     * Rows that are already ReviewedWord are written as they are and others are wrapped; a null
     * list writes nothing.
     */
    public static void insertReviewedWords(List<? extends BaseWord> wordList) {
        if (wordList == null) {
            return;
        }
        BaseDao<ReviewedWord> reviewedWordDao = getReviewedWordDao();
        List<ReviewedWord> reviewedWords = new LinkedList<>();
        for (BaseWord word : wordList) {
            if (word instanceof ReviewedWord) {
                reviewedWords.add((ReviewedWord) word);
            } else {
                reviewedWords.add(new ReviewedWord(word));
            }
        }
        write(reviewedWords);
    }

    // Writes go through the database's own DAO (the table's current columns), as PlanWordDaoProxy's.
    private static List<Long> write(List<? extends BaseWord> words) {
        return AbstractWordDatabase.getInstance(LearnApp.getInstance()).reviewedWordDao().insertAll(PlanWordDaoProxy.rows(app.review.ReviewedWord.class, words));
    }

    /**
     * Any exception, including one from a missing database, yields 0.
     */
    public static long getLatestCreateTime() {
        try {
            ReviewedWordDao dao = getReviewedWordDao();
            return dao.latestCreateTimeMillis();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 1114112 includes the 65536 bit, so these rows then fall out of countReviewed, selectAll,
     * selectWords and selectAllDoingWord, and clearAnswerState skips them.
     */
    public static void setWordsReviewingState(List<String> wordList) {
        final List<List<String>> lists = Utils.getBatch(wordList);
        for (List<String> list : lists) {
            try {
                getReviewedWordDao().updateLearnState(list, 1114112);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A query failure is logged and turned into an empty list, so the Single succeeds instead of
     * erroring.
     */
    public static Single<List<BaseWord>> getDoingWords() {
        Callable<List<BaseWord>> callable = new Callable<List<BaseWord>>() {
            @Override
            public List<BaseWord> call() throws Exception {
                List<BaseWord> result = null;
                try {
                    result = getReviewedWordDao().selectAllDoingWord();
                } catch (Exception e) {
                    e.printStackTrace();
                    result = Collections.emptyList();
                }
                return result;
            }
        };
        return Single.fromCallable(callable);
    }

    /**
     * Re-reads every row, passes the rows through WordCacheHelper.applyCache and writes them all
     * back, then emits true; runs on the io scheduler, and failures arrive as onError.
     */
    public static Observable<Boolean> refreshAllWords() {
        return Observable.fromCallable(() -> {
            List<ReviewedWord> words = getReviewedWordDao().getAllWords();
            WordCacheHelper.applyCache(words);
            write(words);
            return true;
        }).subscribeOn(Schedulers.io());
    }

    public static void updateNewestTime(BaseWord learnWord, long newestTime) {
        getReviewedWordDao().updateNewest(learnWord.getWord(), newestTime);
    }
}
