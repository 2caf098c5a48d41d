/*
 * Works out whether a LinearLayoutManager's current child arrangement is being driven by a running
 * LayoutTransition. isContiguous finds each child's extent along the layout axis, margins
 * included, and checks that the extents tile with no gaps or overlaps and cover 0 through at least
 * one child's size. isAnyChildAnimating searches every child's view tree for a LayoutTransition
 * that is changing layout. isLayoutAnimating reports true only when such a transition is running
 * and the children are either not contiguous or number at most one.
 */
package com.zenritec.recite.widget.viewpager2.widget;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Arrays;
import java.util.Comparator;

final class AnimateLayoutChangeDetector {
    /**
     * Zero-margin fallback for children whose layout params carry no margins, so every child is
     * measured the same way.
     */
    private static final ViewGroup.MarginLayoutParams sDefaultMarginLayoutParams;

    private LinearLayoutManager layoutManager;

    AnimateLayoutChangeDetector(@NonNull LinearLayoutManager manager) {
        layoutManager = manager;
    }

    private boolean isContiguous() {
        final int childCount = layoutManager.getChildCount();
        // With no children nothing can be out of line, so the layout counts as contiguous.
        if (childCount == 0) {
            return true;
        }

        final boolean horizontal = layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL;
        final int[][] childStartEnds = new int[childCount][2];

        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            if (child == null) {
                throw new IllegalStateException("null view contained in the view hierarchy");
            }
            final ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            final ViewGroup.MarginLayoutParams marginLayoutParams;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            } else {
                marginLayoutParams = sDefaultMarginLayoutParams;
            }

            childStartEnds[i][0] = horizontal
                    ? child.getLeft() - marginLayoutParams.leftMargin
                    : child.getTop() - marginLayoutParams.topMargin;
            childStartEnds[i][1] = horizontal
                    ? child.getRight() + marginLayoutParams.rightMargin
                    : child.getBottom() + marginLayoutParams.bottomMargin;
        }

        // sort by child start position
        Arrays.sort(childStartEnds, new Comparator<int[]>() {
            @Override
            public int compare(int[] o1, int[] o2) {
                return o1[0] - o2[0];
            }
        });

        // check that end of a child is the start of the next child (for all children)
        for (int i = 1; i < childCount; i++) {
            // A gap or overlap breaks the chain; for example, spans [0,100] and [110,210] fail
            // because 100 != 110.
            if (childStartEnds[i - 1][1] != childStartEnds[i][0]) {
                return false;
            }
        }

        // check that the first child starts at or before 0 and the last child ends
        // at or after the size of the first child
        int combinedSize = childStartEnds[0][1] - childStartEnds[0][0];
        // Example: spans [-50,50] and [50,150] give combinedSize 100; the start -50 is <= 0 and
        // the end 150 is >= 100, so the result is true.
        return childStartEnds[0][0] <= 0
                && childStartEnds[childCount - 1][1] >= combinedSize;
    }

    private boolean isAnyChildAnimating() {
        final int childCount = layoutManager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (isViewAnimating(layoutManager.getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    private static boolean isViewAnimating(View view) {
        // Only a ViewGroup can hold a LayoutTransition, so any other view ends the recursion with
        // false.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            LayoutTransition layoutTransition = viewGroup.getLayoutTransition();
            if (layoutTransition != null && layoutTransition.isChangingLayout()) {
                return true;
            }
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (isViewAnimating(viewGroup.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    boolean isLayoutAnimating() {
        // With zero or one child, only a running transition decides the result; with more
        // children, they must also be out of line.
        return (!isContiguous() || layoutManager.getChildCount() <= 1)
                && isAnyChildAnimating();
    }

    static {
        // Built once, with WRAP_CONTENT size and margins explicitly set to zero.
        sDefaultMarginLayoutParams
                = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sDefaultMarginLayoutParams.setMargins(0, 0, 0, 0);
    }
}
