/*
 * Snaps a RecyclerView so that an item's decorated start edge lines up with the start of the
 * padded area, one page per fling. findSnapView and findTargetSnapPosition both give up (null and
 * -1, meaning no snap) while the first attached child can still scroll vertically either way, or
 * while at most one item is visible. Horizontal and vertical OrientationHelpers are cached in
 * fields and rebuilt whenever a different layout manager is passed in. canChildScrollVertically
 * reads the cached vertical helper, so it answers false until getVerticalHelper has run at least
 * once. calculateDistanceToFinalSnap then turns the chosen view into per-axis scroll distances.
 */
package com.zenritec.recite.ui.video.learn.adapter;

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
     * Cached for the last layout manager seen; it is also what canChildScrollVertically uses to
     * reach the current children.
     */
    @Nullable
    private OrientationHelper verticalHelper;
    @Nullable
    private OrientationHelper horizontalHelper;

    /**
     * Only direction 1 is handled. The velocity is negated, so a velocity of -1 asks the first
     * child whether it can scroll down (+1) and a velocity of 1 asks whether it can scroll up
     * (-1). Callers pass both signs to cover both directions.
     */
    private boolean canChildScrollVertically(int direction, float velocityY) {
        if (direction == 1) {
            OrientationHelper helper = verticalHelper;
            if (helper == null) {
                return false;
            }
            RecyclerView.LayoutManager layoutManager = helper.getLayoutManager();
            if (layoutManager.getChildCount() == 0) {
                return false;
            }
            View scrollingChild = layoutManager.getChildAt(0);
            return scrollingChild.canScrollVertically(-(int) velocityY);
        } else {
            return false;
        }
    }

    private int computeCenterOffset(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView, OrientationHelper helper) {
        // Subtracts the midpoint of the padded area from the child's decorated start edge rather
        // than from its center.
        int childCenter = helper.getDecoratedStart(targetView);
        int containerCenter = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        return childCenter - containerCenter;
    }

    /**
     * findFirst/LastVisibleItemPosition count partly visible items. A span of 3..3 gives a count
     * of 1 and returns true. With no children both are -1, which also counts as 1. Any non-Linear
     * layout manager returns false.
     */
    private boolean hasAtMostOneVisibleItem(RecyclerView.LayoutManager manager) {
        LogUtil.debug("interrupt");
        if (manager instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
            int firstFullVisiblePosition = layoutManager.findFirstVisibleItemPosition();

            int lastFullVisiblePosition = layoutManager.findLastVisibleItemPosition();
            if ((lastFullVisiblePosition - firstFullVisiblePosition) + 1 <= 1) {
                return true;
            }
        }
        return false;
    }

    private int distanceToCenter(@NonNull RecyclerView.LayoutManager manager, @NonNull View view, OrientationHelper helper) {
        LogUtil.debug("distanceToCenter");
        // Measures from the padded start, not the center. A child starting at -300 with zero
        // padding gives -300, and a child starting at 120 with 20 padding gives 100.
        return helper.getDecoratedStart(view) - helper.getStartAfterPadding();
    }

    @Nullable
    private View findCenterView(RecyclerView.LayoutManager manager, OrientationHelper helper) {
        LogUtil.debug("findCenterView");
        int childCount = manager.getChildCount();
        if (childCount == 0) {
            return null;
        }
        View closestChild = null;
        // The midpoint of the padded area, e.g. 20 + 1000 / 2 = 520 for 20 px start padding and
        // 1000 px of total space.
        final int center = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        int absClosest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            final View child = manager.getChildAt(i);
            int childCenter = helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2;

            // The strict comparison keeps the earlier child when two children are equally far from
            // the midpoint.
            int absDistance = Math.abs(childCenter - center);

            /** if child center is closer than previous closest, set it as closest  */
            if (absDistance < absClosest) {
                absClosest = absDistance;
                closestChild = child;
            }
        }
        return closestChild;
    }

    @NonNull
    private OrientationHelper getHorizontalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        OrientationHelper orientationHelper = horizontalHelper;
        // A new helper is created when none exists yet or when the layout manager has changed.
        // Otherwise the cached one is reused.
        if (orientationHelper == null || orientationHelper.getLayoutManager() != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    @Nullable
    private OrientationHelper getOrientationHelper(RecyclerView.LayoutManager layoutManager) {
        // Vertical wins when the manager can scroll both ways. Null means it scrolls in neither
        // direction, and callers treat that as no snap.
        if (layoutManager.canScrollVertically()) {
            return getVerticalHelper(layoutManager);
        } else if (layoutManager.canScrollHorizontally()) {
            return getHorizontalHelper(layoutManager);
        } else {
            return null;
        }
    }

    @NonNull
    private OrientationHelper getVerticalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        OrientationHelper orientationHelper = verticalHelper;
        if (orientationHelper == null || orientationHelper.getLayoutManager() != layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    private boolean isForwardFling(RecyclerView.LayoutManager manager, int velocityX, int velocityY) {
        LogUtil.debug("isForwardFling");
        // Horizontal scrolling takes priority, and only positive velocity on the active axis
        // counts as forward. Zero velocity counts as backward.
        if (manager.canScrollHorizontally()) {
            return velocityX > 0;
        } else {
            return velocityY > 0;
        }
    }

    private boolean isReverseLayout(RecyclerView.LayoutManager manager) {
        int itemCount = manager.getItemCount();
        if (manager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) {
            RecyclerView.SmoothScroller.ScrollVectorProvider provider = (RecyclerView.SmoothScroller.ScrollVectorProvider) manager;
            // Asks for the direction toward the last item. A negative component on either axis
            // means items run toward the start, i.e. the layout is reversed. A null vector is
            // treated as not reversed.
            PointF vectorForEnd = provider.computeScrollVectorForPosition(itemCount - 1);
            if (vectorForEnd != null) {
                return vectorForEnd.x < 0.0F || vectorForEnd.y < 0.0F;
            }
        }
        return false;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        LogUtil.debug("calculateDistanceToFinalSnap");
        int[] out = new int[2];
        // Each axis gets a distance only if the manager scrolls along it. For example, a vertical
        // list whose target starts 100 px below the padded top yields {0, 100}.
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(layoutManager, targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(layoutManager, targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }

        return out;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager manager) {
        LogUtil.debug("findSnapView");
        // The two calls check downward and upward scrolling of the first child. While it can still
        // scroll, the snap is suppressed so the child keeps the gesture.
        if (canChildScrollVertically(1, -1) || canChildScrollVertically(1, 1)) {
            return null;
        }
        if (hasAtMostOneVisibleItem(manager)) {
            return null;
        }
        if (manager.canScrollVertically()) {
            return findCenterView(manager, getVerticalHelper(manager));
        } else if (manager.canScrollHorizontally()) {
            return findCenterView(manager, getHorizontalHelper(manager));
        } else {
            return null;
        }
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager manager, int velocityX, int velocityY) {
        LogUtil.debug("findTargetSnapPosition");
        if (canChildScrollVertically(1, -1) || canChildScrollVertically(1, 1)) {
            return -1;
        }
        if (hasAtMostOneVisibleItem(manager)) {
            return -1;
        }
        int itemCount = manager.getItemCount();
        if (itemCount == 0) {
            return -1;
        }

        OrientationHelper orientationHelper = getOrientationHelper(manager);
        if (orientationHelper == null) {
            return -1;
        }

        int closestBefore = Integer.MIN_VALUE;
        int closestAfter = Integer.MAX_VALUE;

        final int childCount = manager.getChildCount();
        View closestBeforeView = null;
        View closestAfterView = null;

        // closestBefore keeps the largest non-positive distance (the nearest child starting at or
        // above the start line) and closestAfter keeps the smallest non-negative one. A child
        // exactly at 0 qualifies for both.
        for (int i = 0; i < childCount; i++) {
            final View child = manager.getChildAt(i);
            if (child == null) {
                continue;
            }

            final int distance = distanceToCenter(manager, child, orientationHelper);

            if (distance <= 0 && distance > closestBefore) {
                closestBefore = distance;
                closestBeforeView = child;
            }
            if (distance >= 0 && distance < closestAfter) {
                closestAfter = distance;
                closestAfterView = child;
            }
        }

        final boolean forwardDirection = isForwardFling(manager, velocityX, velocityY);
        // A forward fling targets the nearest child at or past the start line, and a backward
        // fling targets the nearest one at or before it.
        if (forwardDirection && closestAfterView != null) {
            return manager.getPosition(closestAfterView);
        }
        if (!forwardDirection && closestBeforeView != null) {
            return manager.getPosition(closestBeforeView);
        }
        // Fallback when the wanted side has no child: step one position from the nearest child on
        // the other side. In a normal layout that is +1 forward and -1 backward, and a reversed
        // layout flips the sign. For example, a forward fling with every child above the line and
        // the nearest at position 5 gives 6.
        View visibleView = forwardDirection ? closestBeforeView : closestAfterView;
        if (visibleView == null) {
            return -1;
        }
        final int visiblePosition = manager.getPosition(visibleView);
        final int snapToPosition = visiblePosition + (isReverseLayout(manager) == forwardDirection ? -1 : 1);

        // Returns -1 (no snap) when the step would leave 0..itemCount-1.
        if (snapToPosition < 0 || snapToPosition >= itemCount) {
            return -1;
        }
        return snapToPosition;
    }
}
