/*
 * Snaps a released view to the nearer left or right side of its parent, inset by a margin. It also
 * pulls the view back inside when it sticks out above or below. The margin is the value
 * ScreenUtils2.dp2pxWithContext returns for 10.0F, offsets come from computeRelativeOffset, and
 * moves go through StrategyUtils.
 */
package com.zenritec.recite.widget.floatmenu;

import android.content.Context;
import android.view.View;

import com.torlalin.enviornment.utils.ScreenUtils2;

import wg.BoundaryStrategy;
import wg.StrategyUtils;

public class HorizontalSnapStrategy implements BoundaryStrategy {

    @Override
    public int computePosition(View parentView, View targetView, Context context) {
        int edgeMargin = ScreenUtils2.dp2pxWithContext(context, 10.0F);
        int containerCoored[] = new int[2];
        int targetCoored[] = new int[2];
        int targetCenterCoored[] = new int[2];
        int[] relativeOffset = computeRelativeOffset(parentView, targetView);
        int result = FloatMenuPosition.POSITION.LEFT;
        containerCoored[0] = parentView.getWidth();
        containerCoored[1] = parentView.getHeight();
        targetCoored[0] = targetView.getWidth();
        targetCoored[1] = targetView.getHeight();
        targetCenterCoored[0] = relativeOffset[0] + targetCoored[0] / 2;
        targetCenterCoored[1] = relativeOffset[1] + targetCoored[1] / 2;
        // The side follows the horizontal center. Example: parent width 1080 and a target 120 wide
        // at x 300 give center 360, below 540, so the result is LEFT with target x edgeMargin. At
        // x 600 the center is 660, which picks RIGHT with target x 1080 - 120 - edgeMargin.
        if (targetCenterCoored[0] < containerCoored[0] / 2) {
            setHorizontalOffset(targetView, relativeOffset[0], edgeMargin);
        } else {
            result = FloatMenuPosition.POSITION.RIGHT;
            setHorizontalOffset(targetView, relativeOffset[0], containerCoored[0] - targetCoored[0] - edgeMargin);
        }
        // Both vertical checks use the offset measured before any move, and each fires only when
        // the view crosses the top or bottom edge. A view fully inside keeps its y.
        if (relativeOffset[1] < 0) {
            setVerticalOffset(targetView, relativeOffset[1], edgeMargin);
        }
        if (relativeOffset[1] + targetCoored[1] > containerCoored[1]) {
            setVerticalOffset(targetView, relativeOffset[1], containerCoored[1] - targetCoored[1] - edgeMargin);
        }
        return result;
    }

    @Override
    public void setHorizontalOffset(View view, int currentValue, int targetValue) {
        StrategyUtils.setHorizontalOffset(this, view, currentValue, targetValue);
    }

    @Override
    public void setVerticalOffset(View view, int currentValue, int targetValue) {
        StrategyUtils.setVerticalOffset(this, view, currentValue, targetValue);
    }

    @Override
    public int[] computeRelativeOffset(View parentView, View targetView) {
        return StrategyUtils.computeRelativeOffset(this, parentView, targetView);
    }
}
