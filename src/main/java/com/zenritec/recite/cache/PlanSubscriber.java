/*
 * Boolean callback that only stores a StudyPlan through setCurrentPlan; its accept ignores the
 * value it receives.
 */
package com.zenritec.recite.cache;

import app.plan.StudyPlan;

import callback.ValueCallback2;

public class PlanSubscriber implements ValueCallback2<Boolean> {
    public StudyPlan currentPlan;

    @Override
    public void accept(Boolean aBoolean) {
    }

    public void setCurrentPlan(StudyPlan currentPlan) {
        this.currentPlan = currentPlan;
    }
}
