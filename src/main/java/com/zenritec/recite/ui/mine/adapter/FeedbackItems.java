/*
 * Builds a ContentFeedbackAdapter.ScopeItem from an id, a string and a current flag and appends it
 * to the caller's list.
 */
package com.zenritec.recite.ui.mine.adapter;

import java.util.List;

/**
 * item factory class.
 *
 */
public final class FeedbackItems {

    public static void addFeedback(int id, String weOrderBook, boolean current, List items) {
        ContentFeedbackAdapter.ScopeItem item = new ContentFeedbackAdapter.ScopeItem(id, weOrderBook, current);
        items.add(item);
    }

}
