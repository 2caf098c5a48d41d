/*
 * Redeclares the library range-change callbacks: one reports new left and right values with a user
 * flag, and two report which thumb started or stopped being dragged.
 */
package rangeseekbar;

import com.jaygoo.widget.RangeSeekBar;

/**
 * desc： 监听回调
 */
public interface OnRangeSeekBarListener extends com.jaygoo.widget.OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);

}
