/*
 * Ignores its input and returns StudyPlanRepository.getPlansByBelongType for the belongTypes array
 * fixed at construction, so an Rx chain can swap any value for those plans.
 */
package com.zenritec.recite.cache;

import io.reactivex.functions.Function;

import app.plan.StudyPlanRepository;

public final class PlanIdsMapper implements Function {
    public final int[] belongTypes;

    public PlanIdsMapper(int[] belongTypes) {
        this.belongTypes = belongTypes;
    }

    @Override
    public final Object apply(Object o) {
        return StudyPlanRepository.getPlansByBelongType(belongTypes);
    }
}
