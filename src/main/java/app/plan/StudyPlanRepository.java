/*
 * Static access layer over StudyPlanDao, which it fetches from the app database singleton on every
 * call. Switching plans through computePlanFlags releases current or doing plans of conflicting
 * belong types, deletes their learn words, clears label 1 and day completion flags, inserts the
 * new plan, and resets user state. It returns bit flags telling which groups changed. Deleting or
 * finishing a plan runs a similar cleanup. Only the observe methods fall back to empty results
 * when the DAO is null. The rest dereference it directly, though several catch the resulting
 * failure.
 */
package app.plan;

import android.util.Pair;

import androidx.annotation.Nullable;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.learn.AbstractWordDatabase;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.constant.ConfigConstants;
import com.torlalin.enviornment.utils.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.Single;

import app.base.DatabaseUtils;

import app.storage.PositionManager;

import app.review.LearnWordRepo;

import app.daystatus.DayStatusManager;

import app.helper.SettingsResetter;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudyPlanRepository {

    /**
     * This is set by computePlanFlags when releasing belong_type 1 plans changed at least one row.
     */
    public static final int FLAG_BOOK = 0x1;//单词书相关
    /**
     * This is set when releasing belong_type 3 plans changed rows; hasReviewFlag tests it.
     */
    public static final int FLAG_REVIEW = 0x2;// 清除复习 本地单词的flag
    /**
     * This is set when releasing belong_type 4 plans changed rows; hasBookFlag tests this bit.
     */
    public static final int FLAG_COLLECT = 0x4;//清除计划学习单词


    /**
     * This returns null when the database instance is null. Callers that dereference the result
     * without checking will throw in that case.
     */
    @Nullable
    public static StudyPlanDao getPlanDao() {
        AbstractWordDatabase database = AbstractWordDatabase.getInstance(LearnApp.getInstance());
        return database != null ? database.studyPlanDao() : null;
    }

    public static List<Long> insertPlans(List<StudyPlan> items) {
        return StudyPlanRepository.getPlanDao().insertAll(items);
    }

    /**
     * The boxed row id is unboxed, so a null return from the DAO would throw here.
     */
    public static Long insertPlan(StudyPlan plan) {
        return StudyPlanRepository.getPlanDao().insert(plan).longValue();
    }


    /**
     * Both a missing row (the Single errors) and any other failure end up returning null after
     * printing the stack trace.
     */
    public static StudyPlan findPlanById(String planId) {
        StudyPlan plan = null;
        try {
            plan = StudyPlanRepository.getPlanDao().observeByPlanId(planId).blockingGet();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return plan;
    }


    /**
     * 找到当前学习的计划
     *
     * @return
     */
    public static StudyPlan findCurrentPlan(int... belongTypes) {
        // Exceptions, including those from a null DAO, are swallowed and reported as null.
        try {
            return StudyPlanRepository.getPlanDao().findCurrentByBelongType(belongTypes);
        } catch (Exception e) {
            return null;
        }
    }

    public static StudyPlan findPlanByBelongId(String bookId,int... belongTypes) {
        try {
            return StudyPlanRepository.getPlanDao().findByBelongId(bookId, belongTypes);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Failures yield an immutable empty list, so callers must not add to the result.
     */
    public static List<StudyPlan> findPlansByIds(List<String> planIds) {
        try {
            return StudyPlanRepository.getPlanDao().getByPlanIds(planIds);
        } catch (Exception e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    /**
     * 覆盖所有的plan
     *
     * @param plans
     */
    public static void replacePlansAsync(List<StudyPlan> plans) {
        // The delete runs before the insert inside one transaction; reversing the order would wipe
        // the new rows.
        DatabaseUtils.runInTransaction(() -> {

            StudyPlanRepository.deleteAllPlans();

            StudyPlanRepository.insertPlans(plans);
        });
    }

    public static List<StudyPlan> getPlansByBelongType(int... belongType) {
        return StudyPlanRepository.getPlanDao().getByBelongTypes(belongType);
    }

    public static List<StudyPlan> getCurrentOrderedPlans() {
        return StudyPlanRepository.getPlanDao().getCurrentOrdered();
    }

    /**
     * The first element is the self-or-shared current plan and the second is any other current
     * plan; either may be null.
     */
    public static Pair<StudyPlan, StudyPlan> getCurrentPlanPair() {
        return splitCurrentPlans(getCurrentOrderedPlans());
    }

    public static int countPlansByBelongType(int... belongType) {
        return StudyPlanRepository.getPlanDao().countByBelongTypes(belongType);
    }


    public static StudyPlan findNextPlan() {
        return StudyPlanRepository.getPlanDao().findNextPlan();
    }

    public static void updateTagAndBookCount(String planId, int tagId, int bookCount) {
         StudyPlanRepository.getPlanDao().updateTagAndBookCount(planId, tagId, bookCount);
    }

    public static int updatePlan(StudyPlan plan) {
        return StudyPlanRepository.getPlanDao().update(plan);
    }


    /**
     * After the row is deleted, the plan's learn words, label 1 and the completion flags for its
     * belong type are cleared. User state is reset only when the deleted plan was current and
     * review-only learning is on.
     */
    public static int deletePlan(StudyPlan plan) {
        int deleteRow = StudyPlanRepository.getPlanDao().delete(plan);
        LearnWordRepo.deleteWordsForPlan(plan.getPlan_id());
        LearnWordRepo.removeLabel(1);
        DayStatusManager.resetCompleteFlags(plan.getBelong_type());
        if (plan.getIs_current() == 1 && ReciteSettings.getInstance().isReviewLearningOnly()) {
            SettingsResetter.resetUserState();
        }
        return deleteRow;
    }


    /**
     * This skips the user-state reset that deletePlan performs, because without the loaded plan
     * its is_current value is unknown.
     */
    public static int deletePlanById(String planId, int belongType) {
        int deleteRow = StudyPlanRepository.getPlanDao().deleteByPlanId(planId);
        LearnWordRepo.deleteWordsForPlan(planId);
        LearnWordRepo.removeLabel(1);
        DayStatusManager.resetCompleteFlags(belongType);
        return deleteRow;
    }


    /**
     * 删除所有计划
     */
    public static void deleteAllPlans() {
        StudyPlanRepository.getPlanDao().deleteAll();
    }


    /**
     * 一项学习计划搞定
     */
    public static int finishPlan(StudyPlan plan) {
        // The plan leaves current status and gets a fresh update time before its row is rewritten.
        // Its learn words and flags are then cleared and user state is always reset. A null plan
        // returns -1 with no side effects.
        if (plan != null) {
            plan.setStatus(2);// status 2 属于 blocking
            plan.setIs_current(0);
            plan.setUpdateTime(TimeUtils.getNowMillis());
            int success = StudyPlanRepository.getPlanDao().update(plan);
            LearnWordRepo.deleteWordsForPlan(plan.getPlan_id());
            LearnWordRepo.removeLabel(1);
            DayStatusManager.resetCompleteFlags(plan.getBelong_type());
            SettingsResetter.resetUserState();
            return success;
        }
        return -1;
    }

    /**
     * 删除所有current 学习计划
     *
     * @return
     */
    public static int clearBookPlans() {
        // Doing type-1 plans become status 2 and lose current status, and finished current type-1
        // plans lose current status. The result is the total number of rows changed; one doing
        // plan plus one finished current plan gives 2. Current plans with status 0 or 2 are left
        // as they are.
        int count = StudyPlanRepository.getPlanDao().resetDoingPlans(1);
        count += StudyPlanRepository.getPlanDao().clearCurrentByBelongType(1);
        return count;
    }

    /**
     * This is the same two-step release as clearBookPlans, applied to belong_type 3.
     */
    public static int clearCollectPlans() {
        int count = StudyPlanRepository.getPlanDao().resetDoingPlans(3);
        count += StudyPlanRepository.getPlanDao().clearCurrentByBelongType(3);
        return count;
    }

    /**
     * This is the same two-step release as clearBookPlans, applied to belong_type 4.
     */
    public static int clearTypeFourPlans() {
        int count = StudyPlanRepository.getPlanDao().resetDoingPlans(4);
        count += StudyPlanRepository.getPlanDao().clearCurrentByBelongType(4);
        return count;
    }


    /**
     * belong_type 为 1 或 4 的当前计划
     *
     * @return
     */
    public static Observable<Optional<StudyPlan>> observeFirstActivePlan() {
        // The DAO query returns at most one current plan of type 1 or 4. The method emits an empty
        // Optional when there is none or the DAO is unavailable.
        StudyPlanDao dao = StudyPlanRepository.getPlanDao();
        return dao != null ? dao.observeCurrentByBelongType(1, 4)
                .map(studyPlans -> {
                    return CollectionUtils.isEmpty(studyPlans) ? Optional.<StudyPlan>empty() : Optional.of(studyPlans.get(0));
                })
                .toObservable() : Observable.just(Optional.empty());
    }

    /**
     * Because the DAO query uses LIMIT 1, this list holds at most one plan.
     */
    public static Observable<List<StudyPlan>> observeActivePlans() {
        StudyPlanDao dao = StudyPlanRepository.getPlanDao();
        return dao != null ? dao.observeCurrentByBelongType(1, 4)
                    .toObservable() : Observable.just(new ArrayList<>());
    }


    /**
     * 按 belong_type 拆分当前计划
     * @param currentPlans
     * @return
     */
    public static Pair<StudyPlan, StudyPlan> splitCurrentPlans(List<StudyPlan> currentPlans) {
        // A later plan in the list overwrites an earlier one of the same group. With
        // getCurrentOrderedPlans ordering, the last matching plan wins.
        StudyPlan first = null, collect = null;
        for (StudyPlan plan : currentPlans) {
            if (ConfigConstants.BelongTypes.isSelfOrShared(plan.getBelong_type()))
                first = plan;
            else
                collect = plan;
        }
        return new Pair<>(first, collect);
    }


    /**
     * Plans sharing a belong_id overwrite one another, so the last one read is kept; a null
     * belong_id becomes a null key.
     */
    public static Map<String, StudyPlan> mapPlansByBelongId(int belong_type) {
        List<StudyPlan> logs = StudyPlanRepository.getPlanDao().getByBelongTypes(belong_type);
        Map<String, StudyPlan> map = new HashMap<>();
        for (StudyPlan log : logs) {
            map.put(log.getBelong_id(), log);
        }
        return map;
    }


    /**
     * A null list is ignored. Each plan is written by its own UPDATE, and rows whose plan_id is
     * missing are silently skipped.
     */
    public static void updateProgressOfPlans(List<StudyPlan> plansDiff) {
        if (plansDiff != null) {
            for (StudyPlan plan : plansDiff) {
                StudyPlanRepository.getPlanDao().updateProgress(plan.getPlan_id(), plan.getWord_count(), plan.getLearnt_count(), plan.getFinish_time(), plan.getStatus());
            }
        }
    }

    public static Single<List<StudyPlan>> observeAllPlans(){
        StudyPlanDao dao = StudyPlanRepository.getPlanDao();
        return dao != null ? dao.observeAll() : DatabaseUtils.toObservable(Collections.emptyList());
    }

    /**
     * The belong_type 3 filtering happens in memory after all plans are loaded.
     */
    public static Single<List<StudyPlan>> observeCollectPlans(){
        StudyPlanDao dao = StudyPlanRepository.getPlanDao();
        return dao != null ? dao.observeAll().map(plans -> {
            List<StudyPlan> collectPlans = new ArrayList<>();
            for (StudyPlan plan : plans) {
                if (plan.getBelong_type() == 3) {
                    collectPlans.add(plan);
                }
            }
            return collectPlans;
        }) : DatabaseUtils.toObservable(Collections.emptyList());
    }

    public static Single<List<StudyPlan>> observeCurrentOrderedPlans(){
        StudyPlanDao dao = StudyPlanRepository.getPlanDao();
        return dao != null ? dao.observeCurrentOrdered() : DatabaseUtils.toObservable(Collections.emptyList());
    }

    /**
     * The id list is copied into an array sized exactly to the result.
     */
    public static Single<String[]> observeCurrentPlanIds(){
        StudyPlanDao dao = StudyPlanRepository.getPlanDao();
        return dao != null ? dao.observeCurrentPlanIds().map(planIds -> planIds.toArray(new String[planIds.size()])) : DatabaseUtils.toObservable(new String[0]);
    }

    /**
     * 切换学习计划，返回被清除计划类型的标记
     *
     * @return
     */
    public static int computePlanFlags(StudyPlan newPlan) {

        // A null plan returns 0 with no database or settings changes.
        if (newPlan == null) return 0;

        int flag = 0;

        List<String> deletedPlanIds = null;

        PositionManager.save();

        // A book plan releases types 1 and 4, but word deletion gathers ids only for type 1.
        if (newPlan.getBelong_type() == 1) {
            if (StudyPlanRepository.clearBookPlans() > 0) {
                flag |= StudyPlanRepository.FLAG_BOOK;
            }
            if (StudyPlanRepository.clearTypeFourPlans() > 0) {
                flag |= StudyPlanRepository.FLAG_COLLECT;
            }
            // This collects every type-1 plan id, not only the released ones. It runs before
            // insertPlan, so the new plan is included only if a row with its id already exists.
            deletedPlanIds = StudyPlanRepository.getPlanDao().observePlanIdsByBelongType(1).blockingGet();
        } else if (ConfigConstants.BelongTypes.isModelFour(newPlan.getBelong_type())) {
            if (StudyPlanRepository.clearBookPlans() > 0) {
                flag |= StudyPlanRepository.FLAG_BOOK;
            }
            if (StudyPlanRepository.clearTypeFourPlans() > 0) {
                flag |= StudyPlanRepository.FLAG_COLLECT;
            }
            if (StudyPlanRepository.clearCollectPlans() > 0) {
                flag |= StudyPlanRepository.FLAG_REVIEW;
            }
            deletedPlanIds = StudyPlanRepository.getPlanDao().observePlanIdsByBelongType(1, 3).blockingGet();
        } else if (3 == newPlan.getBelong_type()) {
            if (StudyPlanRepository.clearCollectPlans() > 0) {
                flag |= StudyPlanRepository.FLAG_REVIEW;
            }
            deletedPlanIds = StudyPlanRepository.getPlanDao().observePlanIdsByBelongType(3).blockingGet();
        }

        // For belong types outside these branches, nothing is released and no words are deleted,
        // but the steps below still run.
        if (deletedPlanIds != null && !deletedPlanIds.isEmpty()) {
            LearnWordRepo.deleteWordsForPlans(deletedPlanIds);
        }
        LearnWordRepo.removeLabel(1);
        DayStatusManager.resetCompleteFlags(newPlan.getBelong_type());
        insertPlan(newPlan);
        SettingsResetter.resetUserState();
        return flag;
    }

    /**
     * This is true only for belong_type 1 with the FLAG_COLLECT bit set. For example, flag 0x5
     * gives true for type 1 and false for type 3.
     */
    public static boolean hasBookFlag(int belongType, int flag) {
        if (belongType == 1) {
            return (flag & StudyPlanRepository.FLAG_COLLECT) == StudyPlanRepository.FLAG_COLLECT;
        }
        return false;
    }

    /**
     * For example, flag 0x2 or 0x6 returns true, while 0x5 returns false.
     */
    public static boolean hasReviewFlag(int flag) {
        return (flag & StudyPlanRepository.FLAG_REVIEW) == StudyPlanRepository.FLAG_REVIEW;
    }
}
