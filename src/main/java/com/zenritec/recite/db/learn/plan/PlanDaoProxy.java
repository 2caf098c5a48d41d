/*
 * Static gateway to the plan table: reads go through a freshly built PlanDao_Impl, while inserts
 * convert each Plan to StudyPlan with Gson and write through the database's studyPlanDao. Making a
 * plan current first pauses the other plans of its belong type and clears their data through
 * LearningWordDaoProxy. Pausing or deleting a plan clears that plan's data and the words with
 * label 1. currentList, activePlanIDList, activePlanList and selectAll fall back to empty results
 * when no database is available.
 */
package com.zenritec.recite.db.learn.plan;

import android.os.Looper;

import androidx.annotation.Nullable;

import com.zenritec.recite.utils.TimeUtils;

import com.torlalin.enviornment.utils.GsonUtils;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.base.Utils;
import com.zenritec.recite.db.learn.AbstractWordDatabase;
import com.zenritec.recite.db.learn.LearningWordDaoProxy;

import io.reactivex.Single;

import app.plan.StudyPlan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 计划  数据库
 *
 */
public class PlanDaoProxy {

    @Nullable
    public static PlanDao dao() {
        AbstractWordDatabase wordDatabase = AbstractWordDatabase.getInstance(LearnApp.instance);
        if (null == wordDatabase) {
            return null;
        }
        return new PlanDao_Impl(wordDatabase);
    }

    public static Single<List<Plan>> currentList() {
        PlanDao dao = dao();
        if (null == dao) {
            return Utils.getDefaultSingle(Collections.emptyList());
        }
        return dao.currentList();
    }

    //暂停同类计划，并将该计划设为当前计划
    public static void changePlanStatus(Plan plan)
    {
        if (plan == null) return;
        // Rejected on the main thread because the pause queries and blockingGet below run
        // synchronously.
        if(Looper.myLooper() == Looper.getMainLooper())
        {
            throw new IllegalArgumentException("You must not  call this method on the main thread");
        }
        List<String> ids = null;
        // Only belong types 1 and 3 pause their same-type plans and collect those plan ids; for
        // any other type nothing is paused or cleared before the plan is saved.
        if (1 == plan.getBelong_type()) {
            pauseBookPlan();
            Single<List<String>> bookPlanids = dao().getPlanByType(1);
            ids = bookPlanids.blockingGet();
        } else if (3 == plan.getBelong_type()) {
            pauseCollectPlan();

            Single<List<String>> bookPlanids = dao().getPlanByType(3);
            ids = bookPlanids.blockingGet();
        }

        // Clears data for every plan id of the same type returned after pausing.
        if (null != ids && !ids.isEmpty()) {
            LearningWordDaoProxy.clearUnlearnDataFromPlans(ids);
        }

        // The plan is written last, with status 3, is_current 1 and the current time, after the
        // same-type pause queries have run.
        plan.setStatus(3);
        plan.setIs_current(1);
        plan.setUpdateTime(TimeUtils.getNowMillis());
        insert(plan);
    }

    public static Single<String[]> activePlanIDList() {
        PlanDao dao = dao();
        if (null != dao) {
            Single<List<String>> list = dao.activePlanIDs();
            // Copies the id list into a String array of the same length.
            Single<String[]> resultList = list.map(list1 -> list1.toArray(new String[list1.size()]));
            return resultList;
        }

       return Utils.getDefaultSingle(new String[0]);
    }

    public static Single<List<Plan>> activePlanList() {
        PlanDao dao = dao();
        if (null == dao) {
            return Utils.getDefaultSingle(Collections.emptyList());
        }
        return dao.getPlanBy(3);
    }

    public static Plan getCurrentPlanBy(int belongType) {
        // Errors from the query give null instead of propagating.
        try {
            Plan plan = dao().getCurrentPlanBy(belongType);
            return plan;
        } catch (Exception e) {
            return null;
        }
    }

    public static Plan getPlanByBelong(String belongId, int belongTyp) {
        try {
            Plan plan = dao().getPlanByBelong(belongId, belongTyp);
            return plan;
        } catch (Exception e) {
            return null;
        }
    }

    public static Long insert(Plan plan) {
        // Written through the database's own DAO (the table's current columns); the two entities share their keys.
        Long result = AbstractWordDatabase.getInstance(LearnApp.instance).studyPlanDao().insert(GsonUtils.convert(StudyPlan.class, plan)).longValue();

        return result;
    }

    public static List<Long> insertAll(List<Plan> list) {
        // Converts each Plan to a StudyPlan with GsonUtils.convert and returns the row ids the DAO
        // reports for the batch.
        List<StudyPlan> rows = new ArrayList<>();
        for (Plan plan : list) {
            rows.add(GsonUtils.convert(StudyPlan.class, plan));
        }
        return AbstractWordDatabase.getInstance(LearnApp.instance).studyPlanDao().insertAll(rows);
    }

    public static Single<List<Plan>> selectAll() {
        PlanDao dao = dao();
        if (null == dao) {
            return Utils.getDefaultSingle(Collections.emptyList());
        }
        return dao.selectAll();
    }

    public static void updatePlanVersion(String planId, int version) {
        dao().updatePlanVersion(planId, version);
    }

    public static int update(Plan plan) {
        return dao().update(plan);
    }

    public static int delete(Plan plan)
    {
        // Deletes the row first, then clears the plan's data and all words with label 1; the row
        // count from the delete is returned.
        int result = dao().delete(plan);
        // 清理词
        LearningWordDaoProxy.clearUnlearnDataFromPlan(plan.getPlan_id());
        LearningWordDaoProxy.clearWordsByLabel(1);
        return result;
    }

    public static int delete(String planId) {
        int result = dao().deletePlan(planId);
        // 清理词
        LearningWordDaoProxy.clearUnlearnDataFromPlan(planId);
        LearningWordDaoProxy.clearWordsByLabel(1);
        return result;
    }

    public static void deleteAll() {
        dao().deleteAllPlan();
    }

    public static Set<String> allBookIdsByBelongType(int belongType) {
        List<String> beans = dao().allBookIdsByBelongType(belongType);
        // The set drops duplicate book ids returned by the query.
        return new HashSet<>(beans);
    }

    public static Map<String, Plan> allPlansByBelongType(int belongType) {
        List<Plan> plans = dao().allPlansByBelongType(belongType);
        Map<String, Plan> result = new HashMap<>();
        // Keyed by belong id, so when two plans share one the later plan in the list wins: plans A
        // then B, both with belong id x, leave x mapped to B.
        for (Plan plan : plans) {
            result.put(plan.getBelong_id(), plan);
        }

        return result;
    }

    public static int getPlanCount() {
        return dao().getPlanCount();
    }

    public static void pauseBookPlan(){
        // Runs both the doing and the done pause queries for belong type 1; pauseCollectPlan does
        // the same for type 3.
        dao().pauseDoingPlan(1);
        dao().pauseDonePlan(1);
    }

    public static void pauseCollectPlan(){
        dao().pauseDoingPlan(3);

        dao().pauseDonePlan(3);
    }

    public static int pause(Plan plan)
    {
        // A null plan returns -1 without touching the database; otherwise the status becomes 2 and
        // is_current 0 before the update, followed by the same word cleanup as delete.
        if (plan == null) return -1;

        int result;
        plan.setStatus(2);
        plan.setIs_current(0);
        plan.setUpdateTime(TimeUtils.getNowMillis());
        result =  PlanDaoProxy.update(plan);

        // 清理词
        LearningWordDaoProxy.clearUnlearnDataFromPlan(plan.getPlan_id());
        LearningWordDaoProxy.clearWordsByLabel(1);

        return result;
    }

    public static Single<Boolean> isLearningPlan(String belongId, int belongType) {
        // The lookup runs only when the Single is subscribed; a found plan gives true, and no plan
        // or any error gives false.
        return Single.fromCallable(() -> {
            try {
                Plan plan = dao().getPlanByBelong(belongId, belongType);
                return plan != null;
            } catch (Exception e) {
                return false;
            }
        });
    }


    public static Plan getPlanByListenOrder(){
        return dao().getPlanByListenOrder();
    }

    public static Plan getPlan(String planId) {
        Plan result = null;
        // Blocks the calling thread on the Single; any error is printed and null is returned.
        try {
            Single<Plan> single = dao().getPlan(planId);
            result = single.blockingGet();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
