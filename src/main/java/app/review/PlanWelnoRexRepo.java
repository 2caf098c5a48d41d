/*
 * Static helpers over the plan-word DAO, the table of words that belong to study plans.
 * applyRemoteChanges applies a batch of inserts and deletions inside one transaction. It checks
 * the per-plan version in PlanVersionRepository first and records the new version at the end.
 * Several readers call DataAccess.loadPlanWords before querying whenever the stored version for a
 * plan is 0. Long id lists go through partitionBy800 or the chunk helpers, and writes copy
 * incoming PlanWord objects into app.review.PlanWord entities.
 */
package app.review;

import android.text.TextUtils;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.cache.DataAccess;
import com.zenritec.recite.cache.PlanWordHelper;
import com.zenritec.recite.db.learn.AbstractWordDatabase;
import com.torlalin.enviornment.utils.CollectionUtils;

import app.base.DatabaseUtils;
import app.question.PlanWord;

import io.reactivex.Observable;
import io.reactivex.Flowable;
import com.zenritec.recite.base.rx.RxSchedulers;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * Database access for plan words.
 */
public class PlanWelnoRexRepo {


    /**
     * 更新计划中的单词
     * 本地保存的版本大于 version 时不做修改
     */
    public static void applyRemoteChanges(String planId, List<PlanWord> wordIds, List<String> deletePlanIds, long version) {

        // When both lists are empty nothing happens, and the version is not recorded either.
        if (CollectionUtils.isEmpty(wordIds) && CollectionUtils.isEmpty(deletePlanIds)) {
            return;
        }

        // The version check, the deletions, the inserts and the version save run as one
        // transaction, so the stored version only advances together with the data.
        DatabaseUtils.runInTransaction(() -> {
            long remoteVersion = PlanVersionRepository.getVersion(planId);
            // A stored version newer than the incoming one skips the whole batch, while an equal
            // version applies it again. Example: stored 5 with incoming 4 is skipped; stored 5
            // with incoming 5 proceeds.
            if (remoteVersion > version) {
                return;
            }

            // A stored version of 0 skips the deletions; the words are still inserted and the
            // version is saved.
            if (remoteVersion == 0) {
                int size = countWordsInPlan(planId);
            } else {
                if (!CollectionUtils.isEmpty(deletePlanIds)) {
                    // Deleted words are removed both from this table and from the learning-word
                    // rows of the same plan.
                    deleteWordsInPlan(planId, deletePlanIds);
                    LearnWordRepo.deleteWordsByPlan(planId, deletePlanIds);
                }
            }

            insertWordsIds(wordIds);
            PlanVersion version1 = new PlanVersion();
            version1.setPlanId(planId);
            version1.setVersion(version);
            PlanVersionRepository.save(version1);
        });


    }

    /**
     * Keeps the words of the given plans and deletes those of every other stored plan. An empty
     * planIds list therefore removes the words of all plans.
     */
    public static void removePlanWords(List<String> planIds) {
        HashSet<String> set = new HashSet<>(getWordDao().getDistinctPlanIds());
        set.removeAll(planIds);
        List<String> remove = new ArrayList<>(set);
        DatabaseUtils.forEachChunk(remove, (chunk) -> {
            getWordDao().deleteByPlanIds(chunk);
        });
    }

    public static List<PlanWord> queryWordsByStrings(List<String> wordList) {
        return DatabaseUtils.mapChunks(wordList, (chunk) -> getWordDao().findByWords(chunk));
    }

    public static void setBelongType(String planId, int belongType) {
        getWordDao().updateBelongType(planId, belongType);
    }

    /**
     * orderType values 0 to 4 each pick one ordering query, and any other value selects randomly.
     * Every branch passes 16384 and the max limit, and any exception returns an empty list.
     */
    public static List<PlanWord> listWordsInPlanByOrderId(String planId, int max, int orderType) {

        try {

            switch (orderType) {
                case 0:
                    return PlanWelnoRexRepo.getWordDao().selectWordsByOrder(planId, 16384, max);
                case 1:
                    return PlanWelnoRexRepo.getWordDao().selectWordsByCollectTimeDesc(planId, 16384, max);
                case 2:
                    return PlanWelnoRexRepo.getWordDao().selectWordsByCollectTimeAsc(planId, 16384, max);
                case 3:
                    return PlanWelnoRexRepo.getWordDao().selectWordsByWordDesc(planId, 16384, max);

                case 4:
                    return PlanWelnoRexRepo.getWordDao().selectWordsOrderedByWordAsc(planId, 16384, max);
                default:
                    return PlanWelnoRexRepo.getWordDao().selectWordsRandomly(planId, 16384, max);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return Collections.emptyList();
        }

    }

    public static int countWordsInPlan(String planId) {
        return PlanWelnoRexRepo.getWordDao().countByPlan(planId);
    }

    public static int countLearnedWords(String planId) {
        return PlanWelnoRexRepo.getWordDao().countByPlan(planId);
    }

    public static int countReviewWords(String planId) {
        return PlanWelnoRexRepo.getWordDao().countMasteredByPlan(planId);
    }

    public static List<PlanWord> queryWordsByPlan(String planId) {
        return PlanWelnoRexRepo.getWordDao().getAllWordsByPlan(planId);
    }

    /**
     * A null or empty input returns an empty list without a DAO call. Each item is copied into an
     * app.review.PlanWord entity before insertAll.
     */
    public static List<Long> insertWordsIds(List<? extends PlanWord> ts) {
        if (ts == null || ts.isEmpty()) {
            return Collections.emptyList();
        }
        LinkedList<app.review.PlanWord> list = new LinkedList<app.review.PlanWord>();
        Iterator<? extends PlanWord> it = ts.iterator();
        while (it.hasNext()) {
            list.add(new app.review.PlanWord(it.next()));
        }
        return PlanWelnoRexRepo.getWordDao().insertAll(list);
    }

    /**
     * When the DAO is null, it falls back to DatabaseUtils.toSingle wrapping an empty list instead
     * of the DAO Flowable.
     */
    public static Flowable<List<PlanWord>> observeWordsByIds(String[] strings) {
        PlanWordDao dao = getWordDao();
        if (dao != null) {
            return dao.observeWordsByPlans(strings);
        }
        return DatabaseUtils.toSingle(Collections.<PlanWord>emptyList());
    }

    /****
     * 删除计划中的单词, 返回删除的数量
     */
    public static int deleteWordsInPlan(String planId, List<String> word) {
        try {
            int count = 0;
            if (TextUtils.isEmpty(planId) || CollectionUtils.isEmpty(word)) {
                return count;
            }

            // Deletes in 800-id chunks and adds up the per-chunk counts. An exception in any chunk
            // returns 0, even though the earlier chunks are already deleted.
            List<List<String>> list = DatabaseUtils.partitionBy800(word);

            for (List<String> tmp : list) {
                count += getWordDao().deleteWordsInPlan(planId, tmp);
            }
            return count;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Reads every stored entity, fills its details and writes all of them back with
     * insertWordsIds, on the background scheduler.
     */
    public static Observable<Boolean> syncWordsFromServer() {
        return Observable.fromCallable(() -> {
            List<app.review.PlanWord> wordList = PlanWelnoRexRepo.getWordDao().getAllEntities();
            PlanWordHelper.fillWordDetails(wordList);
            PlanWelnoRexRepo.insertWordsIds(wordList);
            return true;
        }).subscribeOn(RxSchedulers.background());
    }

    /**
     * If the stored version for the plan is 0, DataAccess.loadPlanWords is called before the
     * early-learn query runs.
     */
    public static List<PlanWord> getWordsForPlan(String planId) {
        long remoteVersion = PlanVersionRepository.getVersion(planId);
        if (remoteVersion == 0) {
            DataAccess.INSTANCE.loadPlanWords(planId);
        }
       return PlanWelnoRexRepo.getWordDao().getEarlyLearnWords(planId);
    }

    /**
     * Same version-0 load step as getWordsForPlan, but it returns every word of the plan.
     */
    public static List<PlanWord> getWordsForPlanAll(String planId) {
        long remoteVersion = PlanVersionRepository.getVersion(planId);
        if (remoteVersion == 0) {
            DataAccess.INSTANCE.loadPlanWords(planId);
        }
        return PlanWelnoRexRepo.getWordDao().getAllWordsByPlan(planId);
    }

    public static Set<String> getWordIdSet(String planId) {
        //本地版本号
        long remoteVersion = PlanVersionRepository.getVersion(planId);
        //本地版本号为0要同步最新数据
        if (remoteVersion == 0) {
            //同步数据到本地
            DataAccess.INSTANCE.loadPlanWords(planId);
        }
        //查询本地计划中的单词id
        List<String> finishedFreeWordIds = PlanWelnoRexRepo.getWordDao().getWordNamesByLearnState(planId, 2);
        // Collecting the names into a HashSet removes duplicates and drops the query order.
        Set<String> finishFreeWordIdSets = new HashSet<>(finishedFreeWordIds);
        return finishFreeWordIdSets;
    }


    /**
     * Queries the words in 800-item chunks across the given plans. A failing chunk is ignored and
     * the loop moves on; null or empty results add nothing.
     */
    public static List<PlanWord> getIdsExists(List<String> wordList, String[] planIds) {
        List<List<String>> lists = DatabaseUtils.partitionBy800(wordList);
        List<PlanWord> resultWord = new LinkedList<>();

        for (List<String> list : lists) {
            try {
                //查询这些数据
                List<PlanWord> wordResult = PlanWelnoRexRepo.getWordDao().findByWordsAndPlans(list, planIds);
                if (wordResult != null && !wordResult.isEmpty()) {
                    resultWord.addAll(wordResult);
                }
            } catch (Exception e) {

            }
        }
        //返回结果是list
        return resultWord;
    }

    /**
     * Copies every word into an entity, then updates the entities in 800-item chunks. A chunk
     * failure is logged and the remaining chunks are still written.
     */
    public static void saveWordsToDb(List<PlanWord> wordList) {
        ArrayList<app.review.PlanWord> entities = new ArrayList<>();
        for (PlanWord tmp : wordList) {
            entities.add(new app.review.PlanWord(tmp));
        }
        List<List<app.review.PlanWord>> strings = DatabaseUtils.partitionBy800(entities);
        for (List<app.review.PlanWord> splitList : strings) {
            try {
                PlanWelnoRexRepo.getWordDao().updateEntities(splitList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void saveWordEntities(@NotNull List<app.review.PlanWord> words) {
        List<List<app.review.PlanWord>> chunks = DatabaseUtils.partitionBy800(words);
        for (List<app.review.PlanWord> splitList : chunks) {
            try {
                PlanWelnoRexRepo.getWordDao().updateEntities(splitList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Nullable
    public static PlanWordDao getWordDao() {
        AbstractWordDatabase db = AbstractWordDatabase.getInstance(LearnApp.getInstance());
        return db != null ? db.planWordDao() : null;
    }

    public static List<PlanWord> getWordsByStrings(List<String> planString) {
        return DatabaseUtils.mapChunks(planString, (chunk) -> getWordDao().findByWords(chunk));
    }

    /**
     * Uses insertIgnoreEntities rather than insertAll, and has no null or empty guard, unlike
     * insertWordsIds.
     */
    public static List<Long> insertWordsBatch(List<? extends PlanWord> ts) {
        LinkedList<app.review.PlanWord> list = new LinkedList<app.review.PlanWord>();
        Iterator<? extends PlanWord> it = ts.iterator();
        while (it.hasNext()) {
            list.add(new app.review.PlanWord(it.next()));
        }
        return getWordDao().insertIgnoreEntities(list);
    }

    public static int updateWord(PlanWord word) {
        return PlanWelnoRexRepo.getWordDao().update(new app.review.PlanWord(word));
    }

    public static List<app.review.PlanWord> getWordEntities(List<String> words) {
        return DatabaseUtils.mapChunks(words, (chunk) -> getWordDao().findEntitiesByWords(chunk));
    }

    /**
     * Passes the id to the DAO's not-mastered count and returns that count directly.
     */
    public static int countWordsById(String wordId) {
        return getWordDao().countNotMastered(wordId);
    }
}
