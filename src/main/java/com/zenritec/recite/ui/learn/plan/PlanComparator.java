/*
 * Sorts plans by ascending status and breaks ties by ascending update time, so lower statuses and
 * earlier updates come first.
 */
package com.zenritec.recite.ui.learn.plan;

import com.zenritec.recite.db.learn.plan.Plan;

import java.util.Comparator;

public class PlanComparator implements Comparator<Plan> {
    @Override
    public int compare(Plan plan, Plan t1) {
        if (plan.getStatus() > t1.getStatus())
            return 1;
        else if (plan.getStatus() == t1.getStatus())
            return Long.valueOf(plan.getUpdateTime()).compareTo(Long.valueOf(t1.getUpdateTime()));
        else return -1;

    }
}
