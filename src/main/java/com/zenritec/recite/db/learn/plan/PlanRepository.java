/*
 * Static facade over PlanDaoProxy for plans keyed by belong type, belong id or plan id. Methods
 * that reach PlanDao directly check for a null dao and return an empty list, an empty observable
 * list or null instead. The other methods forward to PlanDaoProxy, and several are aliases of one
 * another.
 */
package com.zenritec.recite.db.learn.plan;


import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

/**
 * Plan table access by belong (book or collect list) and plan id, over PlanDaoProxy.
 */
public class PlanRepository {

    /**
     * Current plans of the belong type (at most one).
     */
    public static Observable<List<Plan>> queryPlans(int belongType) {
        // A null dao gives a single empty list rather than an error.
        PlanDao dao = PlanDaoProxy.dao();
        if (null == dao) {
            return Observable.just(Collections.emptyList());
        }
        // Turns the DAO's Single into an Observable that emits that one list.
        return dao.getCurrentSinglePlanBy(belongType).toObservable();
    }

    public static Observable<List<Plan>> getPlansByType(int belongType) {
        return queryPlans(belongType);
    }

    /**
     * Every plan of the belong type, current or not.
     */
    public static List<Plan> queryPlansByBelongType(int belongType) {
        // Unlike queryPlans, this runs synchronously and returns the list directly.
        PlanDao dao = PlanDaoProxy.dao();
        if (null == dao) {
            return Collections.emptyList();
        }
        return dao.allPlansByBelongType(belongType);
    }

    public static Single<List<Plan>> queryAllPlans() {
        return PlanDaoProxy.selectAll();
    }

    public static Single<List<Plan>> getAllPlans() {
        return queryAllPlans();
    }

    /**
     * The current plan of the belong type, or null.
     */
    public static Plan getPlan(int belongType) {
        return PlanDaoProxy.getCurrentPlanBy(belongType);
    }

    public static Plan queryDefaultPlan(int belongType) {
        return getPlan(belongType);
    }

    /**
     * The first current plan (books before collect lists), or null.
     */
    public static Plan getCurrentPlan() {
        PlanDao dao = PlanDaoProxy.dao();
        if (null == dao) {
            return null;
        }
        // A null or empty list gives null; otherwise the method returns the first plan in the
        // order the DAO returns them.
        List<Plan> plans = dao.currentPlanList();
        return plans == null || plans.isEmpty() ? null : plans.get(0);
    }

    public static Plan queryPlan(String belongId, int belongType) {
        return PlanDaoProxy.getPlanByBelong(belongId, belongType);
    }

    public static Plan findByBelong(String belongId, int belongType) {
        return queryPlan(belongId, belongType);
    }

    public static Optional<Plan> queryWordList(String belongId, int belongType) {
        // Wraps queryPlan's result; the Optional is empty when no plan matches.
        return Optional.ofNullable(queryPlan(belongId, belongType));
    }

    public static Plan getPlanById(String planId) {
        return PlanDaoProxy.getPlan(planId);
    }

    public static Long insert(Plan plan) {
        return PlanDaoProxy.insert(plan);
    }

    public static List<Long> insertPlans(List<Plan> plans) {
        return PlanDaoProxy.insertAll(plans);
    }

    public static int update(Plan plan) {
        return PlanDaoProxy.update(plan);
    }

    public static void updatePlanVersion(String planId, int version) {
        PlanDaoProxy.updatePlanVersion(planId, version);
    }

    public static void saveTagId(String planId, int tagId) {
        PlanDaoProxy.dao().updatePlanTag(planId, tagId);
    }

    public static int pause(Plan plan) {
        return PlanDaoProxy.pause(plan);
    }

    public static int delete(Plan plan) {
        return PlanDaoProxy.delete(plan);
    }

    /**
     * Deletes by plan id rather than by Plan object; both paths go through PlanDaoProxy.delete
     * overloads.
     */
    public static int deletePlanById(String planId) {
        return PlanDaoProxy.delete(planId);
    }

    public static void deleteAll() {
        PlanDaoProxy.deleteAll();
    }
}
