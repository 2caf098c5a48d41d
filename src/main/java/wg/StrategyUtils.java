/*
 * Shared helpers behind BoundaryStrategy: they move a view by offsets and measure its position
 * within a parent.
 */
package wg;

import android.view.View;

/**
 * 吸附策略的公共实现
 */
public class StrategyUtils {

    /**
     * Shifts the view horizontally from currentValue to targetValue (left positions relative to
     * the parent).
     */
    public static void setHorizontalOffset(BoundaryStrategy strategy, View view, int currentValue, int targetValue) {
        // Only the difference is applied: current 100 and target 20 shift the view 80px left.
        view.offsetLeftAndRight(targetValue - currentValue);
    }

    public static void setVerticalOffset(BoundaryStrategy strategy, View view, int currentValue, int targetValue) {
        view.offsetTopAndBottom(targetValue - currentValue);
    }

    public static int[] computeRelativeOffset(BoundaryStrategy strategy, View parentView, View targetView) {
        int[] parentLocation = new int[2];
        int[] targetLocation = new int[2];
        parentView.getLocationInWindow(parentLocation);
        targetView.getLocationInWindow(targetLocation);
        // Both locations are window coordinates, so subtracting gives the offset: a parent at (0,
        // 200) and a target at (30, 260) yield (30, 60).
        return new int[]{targetLocation[0] - parentLocation[0], targetLocation[1] - parentLocation[1]};
    }
}
