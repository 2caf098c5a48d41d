/*
 * A ScrollView for English meanings whose isContentOverflow reports whether its single child, plus
 * top and bottom padding, is taller than the view.
 */
package com.zenritec.recite.ui.learnnew.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class EngMeaningScrollView extends ScrollView {

    public EngMeaningScrollView(Context context) {
        this(context,null);
    }

    public EngMeaningScrollView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public EngMeaningScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHeight(int height) {
    }

    /**
     * @return content is longer than view's height
     */
    public Boolean isContentOverflow() {
        // Only the first child is measured. With no child it returns false, and the heights are
        // those from the last layout pass.
        View contentView = getChildAt(0);
        if (contentView==null) return false;
        int total = contentView.getHeight()+getPaddingTop()+getPaddingBottom();
        return getHeight()<total;
    }
}
