package com.zenritec.recite.cache;

import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.ui.listen.utils.Callback;

/**
 * accept ignores its result; the plan set here is only stored.
 */
public class CacheCallBack implements Callback<Boolean> {
    Plan currentPlan;

    public void setCurrentPlan(Plan currentPlan) {
        this.currentPlan = currentPlan;
    }

    @Override
    public void accept(Boolean aBoolean) {

    }
}
