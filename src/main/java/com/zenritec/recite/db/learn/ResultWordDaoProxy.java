/*
 * Static helpers that reach result_word through a ResultWordDao built over the
 * AbstractWordDatabase instance. Reads, updates and deletes go through getResultWordDao. Inserts
 * and the cache refresh go through write, which converts rows with PlanWordDaoProxy.rows before
 * insertAll. refreshWordCache reads every row, passes the rows to WordCacheHelper.applyCache and
 * writes them back.
 */
package com.zenritec.recite.db.learn;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.cache.WordCacheHelper;
import com.zenritec.recite.db.base.Utils;
import com.zenritec.recite.db.bean.ResultWordWithAnki;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.annotations.Nullable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ResultWordDaoProxy {


    private static List<ResultWord> convertToResultWords(List<ResultWordWithAnki> words) {
        ArrayList<ResultWord> resultWords = new ArrayList<>();
        if (words != null && words.size() != 0) {
            for (ResultWordWithAnki word : words) {
                if (word != null) {
                    resultWords.add(ResultWordWithAnki.convert2ResultWord(word));
                }
            }
        }
        return resultWords;
    }

    public static void clearAll() {
        getResultWordDao().clear();
    }


    /**
     * Builds a new ResultWordDao_Impl over the shared database on each call, and returns null only
     * when AbstractWordDatabase.getInstance returns null.
     */
    @Nullable
    private static ResultWordDao getResultWordDao() {
        AbstractWordDatabase database = AbstractWordDatabase.getInstance(LearnApp.getContext());
        if (database != null) {
            return new ResultWordDao_Impl(database);
        }
        return null;
    }

    public static int delete4(ResultWord item) {
        return getResultWordDao().delete(item);
    }

    public static int deleteAll4(List<ResultWord> planWords) {
        return getResultWordDao().deleteAll(planWords);
    }

    public static int deleteItemBy2(String planId, String word) {
        return getResultWordDao().deleteItemBy(planId, word);
    }

    public static void deleteByFlow(int learnFlow) {
        // Wraps the single flow in a one-element list for the IN query.
        getResultWordDao().deleteWordsBy(Arrays.asList(learnFlow));
    }

    public static Single<List<ResultWord>> getResultWordsByFlow(int learningFlow) {
        ResultWordDao dao = getResultWordDao();
        // When no DAO is available, callers get Utils.getDefaultSingle over an empty list and no
        // query runs.
        return dao != null ? dao.getAllResultWordsBy(learningFlow) : Utils.getDefaultSingle(Collections.emptyList());
    }

    public static Single<List<ResultWord>> getAllWordsSingle2() {
        return getResultWordDao().getAllWordsSingle();
    }

    public static ResultWord getWordByWordAndFlow(String word, int flow) {
        ResultWordDao dao = getResultWordDao();
        return dao != null ? dao.getWordListByWordAndFlow(word, flow) : null;
    }

    public static Single<List<ResultWord>> getPendingSummaryWordsByFlow(int learnFlow) {

        ResultWordDao dao = getResultWordDao();
        // Uses the same fallback as getResultWordsByFlow, but the query skips rows whose
        // learn_state already has bit 8192.
        return dao != null ? dao.getResultWordsBy(learnFlow) : Utils.getDefaultSingle(Collections.emptyList());
    }

    public static Long insert4(ResultWord item) {
        // Writes a one-element list and returns the single id produced for it.
        return write(Collections.singletonList(item)).get(0);
    }

    public static List<Long> insertAll4(List<ResultWord> planWords) {
        return write(planWords);
    }

    // Writes go through the database's own DAO (the table's current columns), as PlanWordDaoProxy's.
    private static List<Long> write(List<ResultWord> words) {
        // insertAll receives the rows produced by PlanWordDaoProxy.rows for app.review.ResultWord
        // and returns their row ids.
        return AbstractWordDatabase.getInstance(LearnApp.instance).resultWordDao().insertAll(PlanWordDaoProxy.rows(app.review.ResultWord.class, words));
    }

    /**
     * 获取最新时间戳
     *
     * @return
     */
    public static long getLatestTimeMillis() {
        // Any exception, whether from the query or from getting the DAO, makes this method return
        // 0.
        try {
            return getResultWordDao().latestCreateTimeMillis();
        } catch (Exception e) {

        }
        return 0;
    }

    public static void markAsSummaryShown2(List<String> finishWords) {
        // The update runs once per chunk handed out by Utils.forEachChunk, each time through a
        // newly built DAO.
        Utils.forEachChunk(finishWords, new Consumer<List<String>>() {
            @Override
            public void accept(List<String> strings) throws Exception {
                getResultWordDao().markAsSummaryShown(strings);
            }
        });

    }

    public static int update3(ResultWord item) {
        return getResultWordDao().update(item);
    }

    public static Observable<Boolean> refreshWordCache() {
        // Nothing runs until subscription. The read, the cache update and the write-back then run
        // on the io scheduler, and the Observable emits TRUE when they finish or an error if a
        // step throws.
        return Observable.fromCallable(() -> {
                    List<ResultWord> all = getResultWordDao().getAllWords();
                    WordCacheHelper.applyCache(all);
                    write(all);
                    return Boolean.TRUE;
                })
                .subscribeOn(Schedulers.io());
    }

}
