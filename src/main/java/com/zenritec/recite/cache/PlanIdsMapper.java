package com.zenritec.recite.cache;

import ln.o_2;

import app.plan.StudyPlanRepository;

/**
 * Ignores its input and returns the plans for the belong types given at construction. The array is
 * kept as passed in.
 */
public final class PlanIdsMapper implements o_2 {
    public final int[] belongTypes;

    public PlanIdsMapper(int[] belongTypes) {
        this.belongTypes = belongTypes;
    }

    @Override
    public final Object apply(Object o) {
        return StudyPlanRepository.getPlansByBelongType(belongTypes);
    }
}
