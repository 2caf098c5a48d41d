/*
 * Static front over the learning_word DAO. Reads return Singles that wrap the DAO's blocking
 * calls, and these reads turn any error into an empty list. Many counts and lookups return 0 or
 * null on failure. Every insert path copies BaseWord values into LearningWord rows and sends them
 * through write to the database's own learningWordDao, while updates and deletes use a freshly
 * built LearningWordDao_Impl. Round queries choose the spiral or the normal variant by a type flag
 * of 2, and onLearnStateChange records the end of a round in AppSettings.
 */
package com.zenritec.recite.db.learn;

import android.text.TextUtils;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.cache.WordCacheHelper;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager;
import com.zenritec.recite.utils.AppSettings;
import io.reactivex.schedulers.Schedulers;
import com.torlalin.enviornment.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.annotations.Nullable;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * LearningWordDao的代理封装
 */
public class LearningWordDaoProxy {

    /**
     * Builds a new LearningWordDao_Impl per call, and yields null when there is no database
     * instance.
     */
    @Nullable
    private static LearningWordDao getDao() {
        AbstractWordDatabase wordDatabase = AbstractWordDatabase.getInstance(LearnApp.getInstance());
        if (wordDatabase != null) {
            return new LearningWordDao_Impl(wordDatabase);
        }
        return null;
    }

    /**
     * Any query failure yields null, so callers cannot tell an error from having no recent word.
     */
    public static BaseWord getRecentLearnWord() {
        try {
            // 2 为螺旋学习
            if (TodayLearningDataManager.getLearnMethod() == 2) {
                return getDao().recentSpiralLearnWord();
            }
            return getDao().recentLearnWord();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Only the step from state 1 to state 2 marks a round done: 1→2 sets the flag, while 0→2 or
     * 1→3 leave it alone, and equal states return at once.
     */
    public static void onLearnStateChange(int prev, int cur) {
        if (prev == cur) {
            return;
        }
        boolean isRoundDone = prev == 1 && cur == 2;
        //检测整轮返回，一轮结束
        if (isRoundDone) {
            AppSettings.getInstance().setLearnRoundDone(true);
        }
    }


    /**
     * The inner Single is awaited inside the callable, so the query runs on the subscribing
     * thread; failures are printed and become an empty list.
     */
    public static Single<List<BaseWord>> selectAllWords() {
        return Single.fromCallable(() -> {
            try {
                return getDao().selectAll().blockingGet();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return Collections.emptyList();
        });
    }

    public static Single<List<BaseWord>> selectAllByLabel2(int learnLabel) {
        return Single.fromCallable(() -> {
            try {
                return getDao().selectAllByLabel(learnLabel).blockingGet();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Collections.emptyList();
        });
    }

    public static Single<List<BaseWord>> selectAllByPlanAndLabel(String planId, int label) {
        return Single.fromCallable(() -> {
            try {
                return getDao().selectAllByLabel(planId, label).blockingGet();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return Collections.emptyList();
        });
    }

    /**
     * Same pattern without an inner Single: the DAO call is synchronous, and failures give an
     * empty list.
     */
    public static Single<List<BaseWord>> selectAllDoingWords() {
        return Single.fromCallable(new Callable<List<BaseWord>>() {
            @Override
            public List<BaseWord> call() throws Exception {
                try {
                    return getDao().selectAllDoingWord();
                } catch (Exception e) {
                    e.printStackTrace();
                    return Collections.emptyList();
                }
            }
        });
    }

    /**
     * Reads every row, passes that list to WordCacheHelper.applyCache, then writes the same rows
     * back with the DAO's insertAll; the work runs on the io scheduler and emits true when it
     * completes.
     */
    public static Observable<Boolean> backupAllLearningWords() {
        return Observable.fromCallable(() -> {
            List<LearningWord> learningWordEntityList = getDao().selectAllLearningWord();
            WordCacheHelper.applyCache(learningWordEntityList);
            getDao().insertAll(learningWordEntityList);
            return Boolean.TRUE;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Rewrites the whole row built from the word, not just the wrong-count columns.
     */
    public static int updateCurrentPeriodWrongCount(BaseWord word) {
        LogUtil.debug("update CurrentPeriodWrongCount : " + word.getWord() + " = " + word.getCurrent_period_wrong_count());
        return getDao().update(new LearningWord(word));
    }

    /**
     * The plan's learning words take the plan's new ability mode (ModifyPlanDialog: "对学习表中的进行更新").
     * GUESS: no file says which learn states count as learnt in each mode, so only the mode is written.
     */
    public static void checkLearntOnSingleMode(String planId, int mode) {
        // Blocks on the read, so callers must not be on the main thread.
        List<BaseWord> words = selectAllByPlanAndLabel(planId, BaseWord.Label.IN_PLAN_LEARN).blockingGet();
        for (BaseWord word : words) {
            word.setAbilityMode(mode);
        }
        updateAllWords(words);
    }

    /**
     * Null input is ignored; each word is copied into a new LearningWord, and all are updated in
     * one DAO call.
     */
    public static void updateAllWords(List<BaseWord> learnedWords) {
        if (learnedWords == null) {
            return;
        }

        List<LearningWord> learningWordList = new LinkedList<>();
        for (BaseWord learnedWord : learnedWords) {
            learningWordList.add(new LearningWord(learnedWord));
        }
        getDao().updateAll(learningWordList);
    }


    /**
     * A row already at learn state 16384 or more gets spiral state 5, which is exactly the value
     * the spiral remaining query excludes with its below-5 filter, so learnt words leave spiral
     * rounds. Entities are changed in place before writing.
     */
    public static void insertAllWithSpiralState(List<LearningWord> list) {
        for (LearningWord entity : list) {
            if (entity.getLearnState() >= 16384) {
                entity.setSpiralLearnState(5);
            }
        }
        write(list);
    }

    public static void updateWrongCount2(String wordStr, int wrongCount, int currentPeriodWrongCount) {
        getDao().updateWrongCount(wordStr, wrongCount, currentPeriodWrongCount);
    }

    /**
     * A null or empty list clears the whole table; otherwise rows of plans outside the list are
     * deleted.
     */
    public static void clearByPlanIds(List<String> activePlanIDs) {
        if (activePlanIDs == null || activePlanIDs.isEmpty()) {
            getDao().clearTable();
        } else {
            getDao().clearNotInPlan(activePlanIDs);
        }
    }

    /**
     * Failures are printed and swallowed.
     */
    public static void clearAllWords() {
        try {
            getDao().clearTable();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty plan id deletes nothing.
     */
    public static void clearUnlearnDataFromPlan(String planId) {
        if (!TextUtils.isEmpty(planId)) {
            clearUnlearnDataFromPlans(Arrays.asList(planId));
        }
    }

    public static void clearUnlearnDataFromPlans(List<String> planIdList) {
        if (planIdList != null && !planIdList.isEmpty()) {
            getDao().clearUnlearnDataFrom(planIdList);
        }
    }

    public static void clearWordsByLabel(int label) {
        try {
            getDao().clearWordsBy(label);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps one plan id in an array; any query failure gives 0.
     */
    public static int countWordsByPlan(String planIds, int learnLabel) {
        return countWordsBy2(new String[]{planIds}, learnLabel);
    }

    public static int countWordsBy2(String[] planIdArr, int learnLabel) {
        try {
            return getDao().countWordsBy(planIdArr, learnLabel);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Room deletes the row matching the primary key of this LearningWord copy.
     */
    public static int delete3(BaseWord entity) {
        LearningWord learningWordEntity = new LearningWord(entity);
        return getDao().delete(learningWordEntity);
    }

    public static int deleteAll3(List<BaseWord> learnWordList) {
        List<LearningWord> learningWordEntityList = new LinkedList<>();
        for (BaseWord learnWord : learnWordList) {
            learningWordEntityList.add(new LearningWord(learnWord));
        }
        return getDao().deleteAll(learningWordEntityList);
    }

    public static BaseWord findItemBy2(String wordHead, String planId) {
        try {
            return getDao().findItemBy(wordHead, planId);
        } catch (Exception e) {
            return null;
        }
    }


    // The word's learning row rewritten from the word (as updateCurrentPeriodWrongCount writes it).
    public static int update(BaseWord word) {
        return getDao().update(new LearningWord(word));
    }

    public static Long insert3(BaseWord entity) {
        if (entity == null) {
            return -1L;
        }
        // Copied into a new LearningWord before insert; -1 marks null input.
        LearningWord learningWordEntity = new LearningWord(entity);
        return write(Collections.singletonList(learningWordEntity)).get(0);
    }

    /**
     * Null input returns a one-element list holding -1, matching the -1 that insert3 returns.
     */
    public static List<Long> insertAll3(List<BaseWord> entities) {
        if (entities == null) {
            return Arrays.asList(-1L);
        }

        List<LearningWord> learningWordEntityList = new LinkedList<>();
        for (BaseWord learnWord : entities) {
            learningWordEntityList.add(new LearningWord(learnWord));
        }

        return write(learningWordEntityList);
    }

    // Writes go through the database's own DAO (the table's current columns), as PlanWordDaoProxy's.
    private static List<Long> write(List<? extends BaseWord> words) {
        return AbstractWordDatabase.getInstance(LearnApp.getInstance()).learningWordDao().insertAll(PlanWordDaoProxy.rows(app.review.LearningWord.class, words));
    }

    /**
     * On an empty table the maximum is null, so unboxing it fails and, like any other error, ends
     * in 0.
     */
    public static long getLatestCreateTime() {
        try {
            return getDao().latestCreateTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 已经学会的数量
     */
    public static int countLearntWordsInPlan(String planID, int learnLabel) {
        // Wraps the single plan id in a list for the shared learnt-count query.
        return getDao().learntWordCount(Arrays.asList(planID), learnLabel);
    }

    /**
     * 统计指定计划中已经学会的数量
     */
    public static int countLearntWords(List<String> incPlanIds, int learnLabel) {
        return getDao().learntWordCount(incPlanIds, learnLabel);
    }

    /**
     * 统计需要学习的数量
     */
    public static int countNeedLearning(String[] planIds) {
        return getDao().needLearningCount(planIds);
    }

    /**
     * 获取剩余的单词
     *
     * @param type 为 2 时读取螺旋学习的单词
     */
    public static Single<List<BaseWord>> findRemainingRoundWords(int type, String planID, int learnLabel, int limit) {
        // Bad arguments throw at once on the calling thread instead of through the returned
        // Single.
        if (TextUtils.isEmpty(planID)) {
            throw new RuntimeException("i think u should judge these empty in ui layer!");
        }

        if (limit <= 0) {
            throw new RuntimeException("i think u should judge these empty in ui layer!");
        }

        // Type 2 picks the spiral query; any other value uses the query bounded by learn state
        // below 16384.
        if (type == 2) {
            return getDao().findSpiralRemainingRoundWord(planID, learnLabel, limit);
        } else {
            return getDao().findLearningWordsBy(planID, learnLabel, limit);
        }
    }

    /**
     * 获取下一轮学习的单词
     *
     * @param type 为 2 时读取螺旋学习的单词
     */
    public static Single<List<BaseWord>> findNextRoundWords(int type, String planID, int learnLabel, int limit) {
        if (TextUtils.isEmpty(planID)) {
            throw new RuntimeException("i think u should judge these empty in ui layer!");
        }

        if (limit <= 0) {
            throw new RuntimeException("i think u should judge these empty in ui layer!");
        }
        // Same switch: type 2 takes words with spiral state 0, and other types take words with
        // learn state below 2.
        if (type == 2) {
            return getDao().findSpiralNextRoundWord(planID, learnLabel, limit);
        } else {
            return getDao().findNextRoundWord(planID, learnLabel, limit);
        }
    }


    /**
     * Failures are printed and yield an empty list; count is the row limit passed to the query.
     */
    public static Single<List<LearningWord>> getLearntSummaryWords2(int count) {
        return Single.fromCallable(() -> {
            try {
                return getDao().getLearntSummaryWords(count).blockingGet();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return Collections.emptyList();
        });
    }
}
