/*
 * Static facade over the reviewing-word table. Each call to getReviewingDao builds a fresh
 * ReviewingWordDao_Impl on the app's AbstractWordDatabase singleton, so the database is the only
 * state shared between calls. Inserts copy BaseWord inputs into ReviewingWord rows and send them
 * through write, while reads turn ReviewingWordDetail rows back into ReviewingWord objects.
 * Several counting and fetching methods check AppSettings plan mode; in plan mode they block on
 * PlanDaoProxy.currentList() and scope the query to the belong ids of the current plans. Batch
 * deletes and learn-state resets split the word list with Utils.getBatch and log a failing chunk,
 * so later chunks still run.
 */
package com.zenritec.recite.db.learn;

import androidx.annotation.Nullable;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.base.Utils;
import com.zenritec.recite.db.bean.ReviewingWordDetail;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.db.learn.plan.PlanDaoProxy;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.wordlearn.memory.MemoryScoreCalculator;
import com.torlalin.enviornment.utils.CollectionUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

public class ReviewingWordDaoProxy {

    public static ReviewingWord selectOneWord2() {
        return getReviewingDao().selectOneWord();
    }

    public static int updateWord(BaseWord learnWord) {
        // Always wraps the word in a new ReviewingWord, even when it already is one, and returns
        // the DAO's update result.
        return getReviewingDao().update(new ReviewingWord(learnWord));
    }

    /**
     * A null list is ignored. Every BaseWord, even one that is already a ReviewingWord, is
     * wrapped in a new ReviewingWord before the batch update.
     */
    public static void updateWords(List<BaseWord> words) {
        if (words == null) return;
        List<ReviewingWord> list = new LinkedList<>();
        for (BaseWord word : words) {
            list.add(new ReviewingWord(word));
        }
        getReviewingDao().updateAll(list);
    }

    public static void updateNewestWord(BaseWord word, long updateTime) {
        // Only the word's text reaches the DAO, so the row is matched by its word string.
        getReviewingDao().updateNewest(word.getWord(), updateTime);
    }

    public static void updateQuestionState2(String word, int questionState) {
        getReviewingDao().updateQuestionState(word, questionState);
    }

    public static void updateWrongCount3(String word, int wrongCount) {
        getReviewingDao().updateWrongCount(word, wrongCount);
    }

    // region 批量的操作

    private static void deleteMasterWords(List<String> words) {
        // Each chunk from Utils.getBatch is deleted on its own; a chunk that throws is logged and
        // skipped, so earlier chunks stay deleted and later ones still run.
        List<List<String>> chunks = Utils.getBatch(words);
        for (List<String> partWords : chunks) {
            try {
                getReviewingDao().deleteMasterWord(partWords);
            } catch (Exception e) {e.printStackTrace();}
        }
    }
    // endregion 批量的操作


    private static List<ReviewingWord> toReviewingWords(List<ReviewingWordDetail> wordDetails) {
        List<ReviewingWord> words = new ArrayList<>();
        // Null or empty input gives a new empty list rather than null, and null entries are
        // skipped.
        if (wordDetails == null || wordDetails.size() == 0) return words;
        for (ReviewingWordDetail detail : wordDetails) {
            if (detail == null) continue;
            ReviewingWord word = ReviewingWordDetail.convert2ReviewingWord(detail);
            // Unlike toLearnWords, each converted word gets its memory score recomputed from its
            // Anki data.
            word.setMemoryScore(MemoryScoreCalculator.calculate(word.getAnkiData()));
            words.add(word);
        }
        return words;
    }

    public static void reinsertAllReviewingWords() {
        List<ReviewingWordDetail> wordDetails = getReviewingDao().getAllReviewingWord();
        // insertAllWords stamps create_time and update_time with the current time, so the
        // reinserted rows carry that time rather than their earlier values.
        insertAllWords(toReviewingWords(wordDetails));
    }

    public static void deleteWord(String word) {
        getReviewingDao().deleteByWord(word);
    }

    public static void deleteWords(List<String> words) {
        deleteMasterWords(words);
    }

    public static void resetReviewingState() {
        // Clears the plan id and plan type kept in AppSettings before clearing the per-row state
        // in the table.
        AppSettings.getInstance().setReviewingPlanId("");
        AppSettings.getInstance().setReviewingPlanType("");
        getReviewingDao().clearReviewingState();
    }

    public static void clearAllWords() {
        try {
            // A failure is only logged, so the caller cannot tell whether rows remain.
            getReviewingDao().clearTable();
        } catch (Exception e) {e.printStackTrace();}
    }

    public static List<BaseWord> toLearnWords(List<ReviewingWordDetail> wordDetails) {
        List<BaseWord> words = new ArrayList<>();
        // Same null, empty and null-entry handling as toReviewingWords, but the memory score is
        // left as the conversion produced it.
        if (wordDetails == null || wordDetails.size() == 0) return words;
        for (ReviewingWordDetail detail : wordDetails) {
            if (detail == null) continue;
            words.add(ReviewingWordDetail.convert2ReviewingWord(detail));
        }
        return words;
    }

    public static int countFinishedWords(boolean forceGlobal) {
        // forceGlobal skips the plan check and counts across the whole table.
        if (forceGlobal || !AppSettings.getInstance().isPlanMode()) {
            return getReviewingDao().countFinishedWord();
        }
        // Blocks the calling thread until the current plan list is loaded; with no plans the count
        // is 0.
        List<Plan> planList = PlanDaoProxy.currentList().blockingGet();
        if (CollectionUtils.isEmpty(planList)) return 0;
        String baseDictId = "";
        String customDictId = "";
        // Only belong types 1 and 3 are read, and other types are ignored. If several plans share
        // a type, the last one in the list wins, and a type with no plan keeps its id as the empty
        // string.
        for (Plan plan : planList) {
            if (plan.getBelong_type() == 1) baseDictId = plan.getBelong_id();
            else if (plan.getBelong_type() == 3) customDictId = plan.getBelong_id();
        }
        return getReviewingDao().countFinishedCountInPlan(baseDictId, customDictId);
    }

    public static int countWords() {
        try {
            // Any exception gives 0; countAvailableWords calls countWord without this catch.
            return getReviewingDao().countWord();
        } catch (Exception e) {
            return 0;
        }
    }

    public static List<Long> insertAllWords(List<? extends BaseWord> words) {
        // A null list returns a one-element list holding -1 instead of row ids.
        if(words == null ) return Arrays.asList(-1L);
        // The time is read once, so every word in the batch shares it: three words inserted at
        // time T all get create_time T and update_time T.
        long now = TimeUtils.getNowMillis();
        List<ReviewingWord> rWords = new LinkedList<>();
        for(BaseWord aWord: words) {
            ReviewingWord word = new ReviewingWord(aWord);
            word.setCreate_time(now);
            word.setUpdate_time(now);
            rWords.add(word);
        }
        return write(rWords);
    }

    // Writes go through the database's own DAO (the table's current columns), as PlanWordDaoProxy's.
    private static List<Long> write(List<? extends BaseWord> words) {
        return AbstractWordDatabase.getInstance(LearnApp.getInstance()).reviewingWordDao().insertAll(PlanWordDaoProxy.rows(app.review.ReviewingWord.class, words));
    }

    @Nullable
    private static ReviewingWordDao getReviewingDao() {
        // A new DAO object is created on each call; only the Room database behind it is shared.
        AbstractWordDatabase db = AbstractWordDatabase.getInstance(LearnApp.getInstance());
        return db != null ? new ReviewingWordDao_Impl(db) : null;
    }

    public static void deleteByBelong(String belong, int belongType) {
        // Deletes the rows whose belong id and belong type both match.
        getReviewingDao().deleteByBelongIdAndType(belong, belongType);
    }

    public static int getNeedReviewCount() {
        // In plan mode the count is limited to the current plans' belong ids; otherwise every row
        // is considered.
        if (AppSettings.getInstance().isPlanMode()) {
            return countNeedReviewInPlan();
        } else {
            return getReviewingDao().getNeedReviewWordCount();
        }
    }

    public static int countNeedReview() {
        // Always global and ignores plan mode, unlike getNeedReviewCount.
        return getReviewingDao().getNeedReviewWordCount();
    }

    public static int countNeedReviewInPlan() {
        // Same belong-id selection as countFinishedWords, passed to the need-review count query.
        List<Plan> planList = PlanDaoProxy.currentList().blockingGet();
        if (CollectionUtils.isEmpty(planList)) return 0;
        String baseDictId = "";
        String customDictId = "";
        for (Plan plan : planList) {
            if (plan.getBelong_type() == 1) baseDictId = plan.getBelong_id();
            else if (plan.getBelong_type() == 3) customDictId = plan.getBelong_id();
        }
        return getReviewingDao().getNeedReviewWordCountInPlan(baseDictId, customDictId);
    }

    public static List<BaseWord> getNeedReviewWords(int size, boolean forceGlobal) {
        if (forceGlobal || !AppSettings.getInstance().isPlanMode()) {
            // size is passed to the DAO query unchanged, and toLearnWords leaves memory scores as
            // converted.
            return toLearnWords(getReviewingDao().getNeedReviewWord(size));
        }
        List<Plan> planList = PlanDaoProxy.currentList().blockingGet();
        // With no plans this returns an immutable empty list, while the other paths return a
        // mutable ArrayList.
        if (CollectionUtils.isEmpty(planList)) return Collections.emptyList();
        String baseDictId = "";
        String customDictId = "";
        for (Plan plan : planList) {
            if (plan.getBelong_type() == 1) baseDictId = plan.getBelong_id();
            else if (plan.getBelong_type() == 3) customDictId = plan.getBelong_id();
        }
        return toLearnWords(getReviewingDao().getNeedReviewWordInPlan(baseDictId, customDictId, size));
    }

    public static int countAvailableWords() {
        // Plan mode counts only words under the current plans; otherwise it counts the whole
        // table.
        if (AppSettings.getInstance().isPlanMode()) {
            return countInPlanWords();
        } else {
            return getReviewingDao().countWord();
        }
    }

    public static int countInPlanWords() {
        List<Plan> planList = PlanDaoProxy.currentList().blockingGet();
        if (CollectionUtils.isEmpty(planList)) return 0;
        String baseDictId = "";
        String customDictId = "";
        for (Plan plan : planList) {
            if (plan.getBelong_type() == 1) baseDictId = plan.getBelong_id();
            else if (plan.getBelong_type() == 3) customDictId = plan.getBelong_id();
        }
        return getReviewingDao().countInPlanWord(baseDictId, customDictId);
    }

    public static long insertWord(BaseWord learnWord) {
        // write returns one id per inserted row, and get(0) takes the only one. Unlike
        // insertAllWords, the create and update times are not stamped here.
        return write(Collections.singletonList(new ReviewingWord(learnWord))).get(0);
    }

    public static void insertWords(List<? extends BaseWord> words) {
        if (words == null) return;
        List<ReviewingWord> list = new LinkedList<>();
        for (BaseWord word : words) {
            // A word that is already a ReviewingWord is passed on as the same object with its
            // fields intact; any other word is copied into a new ReviewingWord. No timestamps are
            // set, and the returned ids are dropped.
            list.add(word instanceof ReviewingWord ? ((ReviewingWord) word) : new ReviewingWord(word));
        }
        write(list);
    }

    public static long latestCreateTime() {
        try {
            // Returns 0 if the query throws.
            return getReviewingDao().latestCreateTimeMillis();
        } catch (Exception e) {
            return 0L;
        }
    }

    // 1114112 is the initial learn state
    public static void resetLearnState(String word) {
        getReviewingDao().updateLearnState(word, 1114112);
    }

    public static void resetLearnStates(List<String> words) {
        // Uses the same value as resetLearnState, one chunk at a time; a failing chunk is logged
        // and skipped.
        List<List<String>> chunks = Utils.getBatch(words);
        for (List<String> partWords : chunks) {
            try {
                getReviewingDao().updateLearnState(partWords, 1114112);
            } catch (Exception e) {e.printStackTrace();}
        }
    }

    public static Single<List<BaseWord>> fetchDoingWords() {
        // Single.fromCallable defers the query until subscription, so it runs on whatever
        // scheduler the subscriber uses.
        return Single.fromCallable(new Callable<List<BaseWord>>() {
            @Override
            public List<BaseWord> call() throws Exception {
                try {
                    // Copying into a new list widens the element type to BaseWord. Any exception
                    // yields an empty list, so the Single never signals an error from the query.
                    return new ArrayList<BaseWord>(getReviewingDao().selectAllDoingWord());
                } catch (Exception e) {e.printStackTrace();return  Collections.emptyList();}
            }
        });
    }
}
