package wg;

import android.content.Context;
import android.view.View;

/**
 * 悬浮菜单松手后的吸附策略：计算目标位置并把视图移过去
 */
public interface BoundaryStrategy {

    /**
     * Moves targetView to its resting place inside parentView and returns the side it rests on.
     */
    int computePosition(View parentView, View targetView, Context context);

    void setHorizontalOffset(View view, int currentValue, int targetValue);

    void setVerticalOffset(View view, int currentValue, int targetValue);

    /**
     * targetView's left and top relative to parentView.
     */
    int[] computeRelativeOffset(View parentView, View targetView);
}
