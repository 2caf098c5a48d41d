package com.zenritec.recite.ui.learnnew.question.widget.spell;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The spelling input's scroll area (sv_input). Its height is capped at maxHeight once that is set;
 * 0 leaves the measure as the parent gives it.
 */
public class MyScrollView extends ScrollView {

    public int maxHeight;

    public MyScrollView(Context context) {
        this(context, null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * requestLayout makes the new cap apply at the next measure pass.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
