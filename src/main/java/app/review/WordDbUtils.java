/*
 * Static helpers around ReviewedWordDao, which each call fetches anew from the
 * AbstractWordDatabase instance for the application context. Some helpers return an empty result
 * or 0 when no DAO is available; the rest call it directly. List-based writes are split with
 * DatabaseUtils.partitionBy800 and run one part per DAO call, so a failing part is logged while
 * later parts still run and earlier ones stay applied. Reads that hand out List<PlanWord> copy the
 * DAO's ReviewedWord list into a new ArrayList.
 */
package app.review;

import androidx.annotation.Nullable;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.cache.PlanWordHelper;
import com.zenritec.recite.db.learn.AbstractWordDatabase;

import app.base.DatabaseUtils;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import app.question.PlanWord;
import com.zenritec.recite.utils.TimeUtils;

public class WordDbUtils {
    public static Set<String> toWordSet(@NotNull List<String> updateStrList) {
        // loadWords is applied through DatabaseUtils.mapChunks, and the HashSet drops duplicate
        // names from what comes back.
        List selectWordList = DatabaseUtils.mapChunks(updateStrList, WordDbUtils::loadWords);
        Set<String> collect = new HashSet<>(selectWordList);
        return collect;
    }

    public static Observable<Boolean> syncWordsAsync() {
        // Runs syncWords on the io scheduler; an exception from it reaches subscribers as onError,
        // and otherwise they receive a single true.
        return Observable.fromCallable(WordDbUtils::syncWords).subscribeOn(Schedulers.io());
    }

    public static void removeWordBatches(List<String> words) {
        for (List<String> word : DatabaseUtils.partitionBy800(words)) {
            // The try sits inside the loop so one failing part does not stop the rest; there is no
            // enclosing transaction, so parts already deleted stay deleted.
            try {
                getWordDao().deleteWordsIn(word);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void clearWords() {
        ReviewedWordDao wordDao = getWordDao();
        // Does nothing when no database instance is available.
        if (wordDao != null) {
            wordDao.deleteAll();
        }
    }

    public static void resetWords() {
        ReviewedWordDao wordDao = getWordDao();
        if (wordDao != null) {
            wordDao.resetLearnState();
        }
    }


    /**
     * Removes the learn-state flag 65536 from the given words, one chunk at a time.
     *
     * @param updateStrList
     */
    public static void updateLearnStateBatches(@NotNull List<String> updateStrList) {
        for (List<String> words : DatabaseUtils.partitionBy800(updateStrList)) {
            try {
                getWordDao().removeLearnState(words, 65536);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static int countWords() {
        ReviewedWordDao wordDao = getWordDao();
        if (wordDao != null) {
            return wordDao.countNotLearned();
        }
        return 0;
    }


    @Nullable
    public static ReviewedWordDao getWordDao() {
        AbstractWordDatabase database = AbstractWordDatabase.getInstance(LearnApp.getContext());
        // Null when AbstractWordDatabase.getInstance returns null.
        return database != null ? database.reviewedWordDao() : null;
    }

    public static List<PlanWord> getAllWords() {
        ReviewedWordDao wordDao = getWordDao();
        if (wordDao != null) {
            List<ReviewedWord> list = wordDao.selectAllOrdered();
            PlanWordHelper.fillWordDetails(list);
            // Copied because a List<ReviewedWord> cannot be returned as a List<PlanWord>; the new
            // list is typed for the wider element type.
            return new ArrayList<>(list);
        }
        return Collections.emptyList();
    }

    public static List<PlanWord> getWords(int wordCount) {
        ReviewedWordDao wordDao = getWordDao();
        if (wordDao != null) {
            List<ReviewedWord> list = wordDao.selectWordsToLearn(wordCount);
            PlanWordHelper.fillWordDetails(list);
            return new ArrayList<>(list);
        }
        return Collections.emptyList();
    }

    public static void insertWord(PlanWord word) {
        ReviewedWordDao wordDao = getWordDao();
        if (wordDao != null) {
            // Always wrapped in a new ReviewedWord, even when word already is one.
            wordDao.insert(new ReviewedWord(word));
        }
    }

    /**
     * Writes the words back to the reviewed-word table with a fresh update time, as
     * ReviewWords.updateWords does for the reviewing table.
     */
    public static void updateWords(List<? extends PlanWord> words) {
        if (words == null) {
            return;
        }
        ReviewedWordDao wordDao = getWordDao();
        for (PlanWord w : words) {
            // Stamps the caller's own object, so the caller sees the new update_time; each word
            // reads the clock separately, so times can differ within one call.
            w.setUpdate_time(TimeUtils.getNowMillis());
            wordDao.update(w instanceof ReviewedWord ? (ReviewedWord) w : new ReviewedWord(w));
        }
    }

    public static void insertWords(List<? extends PlanWord> words) {
        if (words == null) {
            return;
        }
        ReviewedWordDao wordDao = getWordDao();
        List<ReviewedWord> list = new LinkedList<>();
        for (PlanWord w : words) {
            // ReviewedWord instances are stored as they are; other PlanWords are wrapped first.
            list.add(w instanceof ReviewedWord ? (ReviewedWord) w : new ReviewedWord(w));
        }
        // One insertAll for the whole list rather than one call per word.
        wordDao.insertAll(list);
    }


    /**
     * Adds the learn-state flags 1114112 to the given words, one chunk at a time.
     *
     * @param wordNameList
     */
    public static void updateLearnState(List<String> wordNameList) {
        for (List<String> words : DatabaseUtils.partitionBy800(wordNameList)) {
            try {
                getWordDao().addLearnState(words, 1114112);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public static Single<List<PlanWord>> getWordsAsync() {
        // No subscribeOn here, so the query runs on whichever thread subscribes.
        return Single.fromCallable(new Callable<List<PlanWord>>() {
            @Override
            public List<PlanWord> call() throws Exception {
                // Any failure is logged and delivered as an error of the Single, so callers can
                // tell it from no due words.
                try {
                    return new ArrayList<>(getWordDao().selectDueForReview());
                } catch (Exception e) {
                    e.printStackTrace();
                    throw e;
                }
            }
        });
    }

    public static List<ReviewedWord> getReviewingWords(@NotNull ArrayList<String> words) {
        return getWordDao().selectWordsIn(words);
    }

    public static void updateTime(PlanWord word, long time) {
        // Only the word text is passed to the DAO, not the plan.
        getWordDao().updateTime(word.getWord(), time);
    }


    public static List loadWords(List wordNameList) {
        return getWordDao().selectExistingWords(wordNameList);
    }


    /**
     * Reads all words, fills in their details and writes them back.
     */
    public static Boolean syncWords() {
        List<ReviewedWord> allWords = getWordDao().selectAll();
        PlanWordHelper.fillWordDetails(allWords);
        // Writes back the same objects after fillWordDetails has changed them; the result is
        // always true, and failures surface as exceptions.
        getWordDao().insertAll(allWords);
        return true;
    }

    public static List loadAllWords() {
        return new ArrayList(getWordDao().selectUnlearned());
    }

    public static ReviewedWordDao getWordDatabaseDao() {
        return getWordDao();
    }


    public static void removeWords(List<String> word) {
        removeWordBatches(word);
    }

    public static void refreshWords() {
        getWordDao().clearMasteredFlag();
    }

    public static int getWordCount() {
        return getWordDao().countMastered();
    }

    public static void clearAllWords() {
        getWordDao().deleteLearned();
    }

    public static Single<List<PlanWord>> getWordsObservable() {
        // Same widening copy as in getAllWords, made only when the Single is subscribed to.
        return Single.fromCallable(() -> new ArrayList<>(getWordDao().selectUnlearned()));
    }

    public static List<ReviewedWord> getReviewWordsList() {
        return getWordDao().selectMastered();
    }

    public static int getWordCountValue() {
        return getWordDao().countNotLearned();
    }

    public static long getTotalTime() {
        try {
            // Any exception, including one caused by a null DAO, yields 0.
            return getWordDao().getLastUpdateTime();
        } catch (Exception e) {
            return 0;
        }
    }
}
