package com.torlalin.enviornment.utils;

import android.os.Build;
import android.view.View;

/**
 * Small view chores: linking two views for focus and accessibility order, and putting a view that
 * is animated in and out back to its resting state.
 */
public class ViewHelper {

    /**
     * Keyboard focus and screen readers go from first to second (first is traversed before second).
     * Either view may be null, which does nothing.
     */
    public static void linkViews(View first, View second) {
        if (first == null || second == null) return;
        if (second.getId() == View.NO_ID) second.setId(View.generateViewId());
        if (first.getId() == View.NO_ID) first.setId(View.generateViewId());
        first.setNextFocusForwardId(second.getId());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            second.setAccessibilityTraversalAfter(first.getId());
        }
    }

    /**
     * Stops the view's animation, undoes any alpha, scale, rotation and translation, and hides it.
     */
    public static void resetView(View view) {
        if (view == null) return;
        view.animate().cancel();
        view.clearAnimation();
        view.setAlpha(1f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setRotation(0f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setVisibility(View.GONE);
    }
}
