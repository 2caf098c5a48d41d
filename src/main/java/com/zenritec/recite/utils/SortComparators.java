package com.zenritec.recite.utils;

import java.util.Comparator;

import app.question.PlanWord;

/**
 * Shared orders for word lists.
 */
public class SortComparators {

    // Oldest update first.
    public static final Comparator<PlanWord> updateTimeAscending = new Comparator<PlanWord>() {
        @Override
        public int compare(PlanWord o1, PlanWord o2) {
            return Long.compare(o1.getUpdate_time(), o2.getUpdate_time());
        }
    };
}
