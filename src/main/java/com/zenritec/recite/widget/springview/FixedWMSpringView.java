package com.zenritec.recite.widget.springview;

import android.content.Context;
import android.util.AttributeSet;

import com.zenritec.recite.widget.FixedSpringView;

/**
 * The name the subject and reading-main layouts give their pull-to-refresh view: FixedSpringView
 * (SpringView with the multi-touch fix). The Java side uses FixedSpringView.
 */
public class FixedWMSpringView extends FixedSpringView {

    public FixedWMSpringView(Context context) {
        super(context);
    }

    public FixedWMSpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedWMSpringView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
