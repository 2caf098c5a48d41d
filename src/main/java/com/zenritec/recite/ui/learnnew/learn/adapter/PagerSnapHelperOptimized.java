/*
 * Snaps a RecyclerView page by page so that a settled child's start edge lines up with the padded
 * content start, and holds back snapping while the first attached child can still scroll
 * vertically on its own. findSnapView and findTargetSnapPosition run the same guards first:
 * canScrollVerticallyBy on the first child, then isFewVisibleItems. If either guard trips, no snap
 * happens. Past the guards, findSnapView picks the child whose center is nearest the container
 * center, and findTargetSnapPosition picks a neighbour by fling direction.
 * calculateDistanceToFinalSnap then returns the offset that moves the chosen child's start to the
 * padded start, with OrientationHelpers cached in the two public fields.
 */
package com.zenritec.recite.ui.learnnew.learn.adapter;

import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.torlalin.enviornment.utils.LogUtil;

public class PagerSnapHelperOptimized extends PagerSnapHelper {
    /**
     * Stays null until getVerticalHelper runs; canScrollVerticallyBy reads the field directly, so
     * before that first call the vertical-scroll guard always reports false.
     */
    @Nullable
    public OrientationHelper verticalHelper;
    @Nullable
    public OrientationHelper horizontalHelper;

    /**
     * Asks the first attached child, not the RecyclerView, whether it can still scroll vertically,
     * and returns false for any non-vertical dimension, a missing helper or no attached children.
     */
    public final boolean canScrollVerticallyBy(int dimension, float delta) {
        if (dimension != RecyclerView.VERTICAL) {
            return false;
        }
        if (verticalHelper == null) {
            return false;
        }
        RecyclerView.LayoutManager layoutManager = verticalHelper.getLayoutManager();
        View childAt = null;
        if (layoutManager.getChildCount() == 0) {
            return false;
        }
        childAt = layoutManager.getChildAt(0);
        // delta is truncated to int and negated, so delta -1 probes direction 1 and delta 1 probes
        // direction -1; a fractional delta such as 0.5 becomes 0.
        return childAt.canScrollVertically(-(int) delta);

    }

    /**
     * Calculates the distance from the container start to the start of the target view
     */
    public final int getDistanceToStart(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView,
                                   OrientationHelper helper) {
        LogUtil.error("distanceToCenter");
        final int childStart = helper.getDecoratedStart(targetView);
        final int containerStart = helper.getStartAfterPadding();
        // Example: a decorated start of 120 and a start padding of 20 give 100, so scrolling by
        // 100 brings the child's start to the content start; a negative result means the child
        // begins before it.
        return childStart - containerStart;
    }

    /**
     * Calculates the distance from the container center to the start of the target view
     */
    public final int getDistanceToCenter(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView,
                                    OrientationHelper helper) {
        final int childStart = helper.getDecoratedStart(targetView);
        // With padding 20 and total space 1000 the center is 520, so a child starting at 300
        // yields -220; the child's start is measured, not its center.
        final int containerCenter = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        return childStart - containerCenter;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        LogUtil.error("calculateDistanceToFinalSnap");
        // Each axis gets the start-aligned distance only when the layout manager scrolls that way;
        // the other slot stays 0.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = getDistanceToStart(layoutManager, targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = getDistanceToStart(layoutManager, targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    /**
     * Visible count is last minus first plus one, and one or fewer means no snap. With nothing
     * visible both positions are NO_POSITION (-1), giving 1, so this also returns true. Managers
     * that are not LinearLayoutManager always return false.
     */
    public final boolean isFewVisibleItems(RecyclerView.LayoutManager layoutManager) {
        LogUtil.error("interrupt");
        if (layoutManager instanceof LinearLayoutManager) {
            int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();

            int visibleItems = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition()
                    - firstVisibleItemPosition + 1;

            if (visibleItems <= 1) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    public final View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        LogUtil.error("findCenterView");
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }

        View closestChild = null;
        final int center;
        // Starts at MAX_VALUE so the first child always becomes the initial candidate.
        int absClosest = Integer.MAX_VALUE;

        final int containerStart = helper.getStartAfterPadding();
        // This value is the container's center (padded start plus half the usable space), which
        // center then holds.
        final int containerEnd = helper.getTotalSpace() / 2 + containerStart;
        center = containerEnd;

        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            int childStart = helper.getDecoratedStart(child);

            // Find the child closest to the center of the container
            final int childCenter = childStart + (helper.getDecoratedMeasurement(child) / 2);
            final int absDistance = Math.abs(childCenter - center);

            // Strict comparison keeps the earlier child on ties: with center 500 and child centers
            // 450 and 550, both at distance 50, the first child in layout order wins.
            if (absDistance < absClosest) {
                absClosest = absDistance;
                closestChild = child;
            }
        }
        return closestChild;
    }

    @Override
    @Nullable
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        LogUtil.error("findSnapView");
        // No snapping while the first child can still scroll vertically
        if (canScrollVerticallyBy(RecyclerView.VERTICAL, -1) || canScrollVerticallyBy(RecyclerView.VERTICAL, 1)) {
            return null;
        }

        if (isFewVisibleItems(layoutManager)) {
            return null;
        }

        // Vertical is chosen when the manager reports both axes; a manager that scrolls neither
        // way gets null.
        if (layoutManager.canScrollVertically()) {
            OrientationHelper verticalHelper = getVerticalHelper(layoutManager);
            return findCenterView(layoutManager, verticalHelper);
        }
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper horizontalHelper = getHorizontalHelper(layoutManager);
            return findCenterView(layoutManager, horizontalHelper);
        }
        return null;
    }


    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        LogUtil.error("findTargetSnapPosition");
        // No snapping while the first child can still scroll vertically
        if (canScrollVerticallyBy(RecyclerView.VERTICAL, -1) || canScrollVerticallyBy(RecyclerView.VERTICAL, 1)) {
            return RecyclerView.NO_POSITION;
        }

        if (isFewVisibleItems(layoutManager)) {
            return RecyclerView.NO_POSITION;
        }

        final int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION;
        }

        // Null only when the manager scrolls neither axis.
        final OrientationHelper orientationHelper = getOrientationHelper(layoutManager);
        if (orientationHelper == null) {
            return RecyclerView.NO_POSITION;
        }

        // Tracks the largest non-positive and smallest non-negative start distance; a child
        // exactly at the start (distance 0) fills both slots.
        int maxNegativePosition = Integer.MIN_VALUE;
        int minPositivePosition = Integer.MAX_VALUE;

        View closestNegative = null;
        View closestPositive = null;

        final int childCount = layoutManager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            if (child == null) {
                continue;
            }

            final int distance = getDistanceToStart(layoutManager, child, orientationHelper);
            if (distance <= 0 && distance > maxNegativePosition) {
                // Child is before the target and closer
                maxNegativePosition = distance;
                closestNegative = child;
            }
            if (distance >= 0 && distance < minPositivePosition) {
                // Child is after the target and closer
                minPositivePosition = distance;
                closestPositive = child;
            }
        }

        // Example: children at distances -300 and 200; a forward fling returns the child at 200, a
        // backward fling the one at -300.
        final boolean forwardDirection = isForwardFling(layoutManager, velocityX, velocityY);
        if (forwardDirection && closestPositive != null) {
            return layoutManager.getPosition(closestPositive);
        }

        if (!forwardDirection && closestNegative != null) {
            return layoutManager.getPosition(closestNegative);
        }

        // Fallback when no child lies on the fling side: take the nearest child on the other side
        // and step one position. direction is +1 for a forward fling in a normal layout and -1 in
        // a reversed one, inverted for backward flings; targets outside 0..itemCount-1 give
        // NO_POSITION.
        View toSnap = forwardDirection ? closestNegative : closestPositive;
        if (toSnap == null) {
            return RecyclerView.NO_POSITION;
        }

        int position = layoutManager.getPosition(toSnap);
        int direction = isReverseLayout(layoutManager) == forwardDirection ? -1 : 1;
        int target = position + direction;
        if (target >= 0 && target < itemCount) {
            return target;
        } else {
            return RecyclerView.NO_POSITION;
        }
    }

    @NonNull
    public final OrientationHelper getHorizontalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        // The cached helper is reused while it wraps the same layout manager and replaced when a
        // different manager is passed.
        if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    @Nullable
    public final OrientationHelper getOrientationHelper(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager.canScrollVertically()) {
            return getVerticalHelper(layoutManager);
        } else if (layoutManager.canScrollHorizontally()) {
            return getHorizontalHelper(layoutManager);
        } else {
            return null;
        }
    }

    @NonNull
    public final OrientationHelper getVerticalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        // Same caching as getHorizontalHelper; this assignment is also what lets the guard in
        // canScrollVerticallyBy run.
        if (verticalHelper == null || verticalHelper.getLayoutManager() != layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    public final boolean isForwardFling(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        LogUtil.error("isForwardFling");
        // Only the sign on the scrolling axis counts, and zero velocity counts as backward; a
        // manager scrolling neither way falls through to velocityY.
        if (layoutManager.canScrollHorizontally()) {
            return velocityX > 0;
        } else {
            return velocityY > 0;
        }
    }

    /**
     * Checks if the layout is reversed or not.
     */
    public final boolean isReverseLayout(RecyclerView.LayoutManager layoutManager) {
        final int itemCount = layoutManager.getItemCount();
        // Asks for the scroll vector toward the last item; a negative x or y component means the
        // end lies before the start, so the layout is reversed. Managers without
        // ScrollVectorProvider, or a null vector, count as not reversed.
        if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) {
            RecyclerView.SmoothScroller.ScrollVectorProvider vectorProvider = (RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager;
            PointF vectorForEnd = vectorProvider.computeScrollVectorForPosition(itemCount - 1);
            if (vectorForEnd != null) {
                return vectorForEnd.x < 0 || vectorForEnd.y < 0;
            }
        }
        return false;
    }
}
