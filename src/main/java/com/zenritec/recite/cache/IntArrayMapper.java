package com.zenritec.recite.cache;

import io.reactivex.functions.Function;

import app.plan.StudyPlanRepository;

// Ignores the incoming value and maps it to the result for the captured array.
public final class IntArrayMapper implements Function {
    /**
     * The captured array is passed on each time. The incoming value is never read.
     */
    public final int[] values;

    public IntArrayMapper(int[] values) {
        this.values = values;
    }

    @Override
    public final Object apply(Object obj) {
        int[] array = this.values;
        return StudyPlanRepository.load(array);
    }
}
