/*
 * Decides which edge a dragged view should settle against and asks StrategyUtils to move it there.
 * computePosition measures the target's center inside the parent from the offset that
 * computeRelativeOffset returns. A center in the middle band of the parent's height snaps the view
 * sideways. A center in the top or bottom eighth snaps it vertically and keeps its x within a
 * margin of the sides. The three override methods pass straight through to StrategyUtils, with
 * this strategy as the first argument.
 */
package com.zenritec.recite.widget.floatmenu;

import android.content.Context;
import android.view.View;

import com.torlalin.enviornment.utils.ScreenUtils2;

import wg.BoundaryStrategy;
import wg.StrategyUtils;

public class EdgeSnapStrategy implements BoundaryStrategy {

    @Override
    public int computePosition(View parentView, View targetView, Context context) {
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
        // The middle band is the open range between one eighth and seven eighths of the parent
        // height. Example: a parent of 1000x2000 and a 100x100 target at offset (700, 900) give
        // center (750, 950). That center is inside 250..1750 and right of 500, so the result is
        // RIGHT with target x 1000 - 100 = 900.
        if (targetCenterCoored[1] > containerCoored[1] / 8 && targetCenterCoored[1] < 7 * containerCoored[1] / 8) {
            if (targetCenterCoored[0] < containerCoored[0] / 2) {
                setHorizontalOffset(targetView, relativeOffset[0], 0);
            } else {
                result = FloatMenuPosition.POSITION.RIGHT;
                setHorizontalOffset(targetView, relativeOffset[0], containerCoored[0] - targetCoored[0]);
            }
        } else {
            if (targetCenterCoored[1] <= containerCoored[1] / 8) {
                result = FloatMenuPosition.POSITION.TOP;
                setVerticalOffset(targetView, relativeOffset[1], 0);
                // The margin is the value ScreenUtils2.dp2pxWithContext returns for 10.0F. An x
                // offset below it pulls the view right to that value.
                if (relativeOffset[0] < ScreenUtils2.dp2pxWithContext(context, 10.0F)) {
                    setHorizontalOffset(targetView, relativeOffset[0], ScreenUtils2.dp2pxWithContext(context, 10.0F));
                }
            } else if (targetCenterCoored[1] >= 7 * containerCoored[1] / 8) {
                result = FloatMenuPosition.POSITION.BOTTOM;
                setVerticalOffset(targetView, relativeOffset[1], containerCoored[1] - targetCoored[1]);
                if (relativeOffset[0] > containerCoored[0] - ScreenUtils2.dp2pxWithContext(context, 10.0F) - targetCoored[0]) {
                    setHorizontalOffset(targetView, relativeOffset[0], containerCoored[0] - ScreenUtils2.dp2pxWithContext(context, 10.0F));
                }
            } else {
                result = FloatMenuPosition.POSITION.RIGHT;
            }
            // These clamps use the offset measured before any move, keeping x between the margin
            // and the parent width minus the margin and the target width.
            if (relativeOffset[0] < ScreenUtils2.dp2pxWithContext(context, 10.0F)) {
                setHorizontalOffset(targetView, relativeOffset[0], ScreenUtils2.dp2pxWithContext(context, 10.0F));
            }
            if (relativeOffset[0] > containerCoored[0] - ScreenUtils2.dp2pxWithContext(context, 10.0F) - targetCoored[0]) {
                setHorizontalOffset(targetView, relativeOffset[0], containerCoored[0] - ScreenUtils2.dp2pxWithContext(context, 10.0F) - targetCoored[0]);
            }
        }
        //待实现相对左侧和右侧时，上下范围移动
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
