/*
 * Small status label for a word book's study plan that turns a numeric plan status into text, a
 * color and a rounded background. Every constructor applies the same base size and padding, and
 * setStatus or setStatus2 then restyles the label for a given status.
 */
package com.zenritec.recite.ui.collect.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.zenritec.recite.R;
import com.torlalin.enviornment.utils.ScreenUtils2;

/**
 * 单词本-学习计划状态标签
 */
public class WordListStatusTextView extends androidx.appcompat.widget.AppCompatTextView {
    public WordListStatusTextView(Context context) {
        super(context);
        applyBaseStyle();
    }

    public WordListStatusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBaseStyle();
    }

    public WordListStatusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyBaseStyle();
    }

    /**
     * Final, so the constructors always run this version. It sets 10dip text with 4dp horizontal
     * and 1dp vertical padding.
     */
    public final void applyBaseStyle() {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        setPadding(
                ScreenUtils2.dp2px(4),
                ScreenUtils2.dp2px(1),
                ScreenUtils2.dp2px(4),
                ScreenUtils2.dp2px(1));
    }

    /**
     * Statuses 3 and 2 each get their own text, color and background. Any other value clears the
     * text and background but leaves the last text color in place.
     */
    public void setStatus(int status) {
        switch (status) {
            case 3: // running
                setText("正在学");
                setTextColor(ContextCompat.getColor(getContext(), R.color.color_34D290));
                setBackgroundResource(R.drawable.shape_corner_2dp_34d290);
                break;
            case 2: // suspended
                setText("暂停中");
                setTextColor(ContextCompat.getColor(getContext(), R.color.color_bdbdc7));
                setBackgroundResource(R.drawable.shape_corner_2dp_bdbdc7);
                break;
            default:
                setText("");
                setBackground(null);
        }
    }

    /**
     * Same as setStatus, except that only status 3 is styled. Status 2 falls through to the
     * default and clears the label.
     */
    public void setStatus2(int status) {
        switch (status) {
            case 3: // running
                setText("正在学");
                setTextColor(ContextCompat.getColor(getContext(), R.color.color_34D290));
                setBackgroundResource(R.drawable.shape_corner_2dp_34d290);
                break;
            default:
                setText("");
                setBackground(null);
        }
    }
}
