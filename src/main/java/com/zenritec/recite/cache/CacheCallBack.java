/*
 * Holds a plan set by the caller and serves as a Boolean callback whose accept ignores the value.
 */
package com.zenritec.recite.cache;

import com.zenritec.recite.db.learn.plan.Plan;
import callback.ValueCallback2;

public class CacheCallBack implements ValueCallback2<Boolean> {
    Plan currentPlan;

    public void setCurrentPlan(Plan currentPlan) {
        this.currentPlan = currentPlan;
    }

    @Override
    public void accept(Boolean aBoolean) {

    }
}
