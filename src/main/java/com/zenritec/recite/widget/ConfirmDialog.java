/*
 * A RelativeLayout that fills itself with the layout_question_type layout. The one- and
 * two-argument constructors delegate to the three-argument one, so inflation runs once whichever
 * constructor is used.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.zenritec.recite.R;

/**
 * 选择题
 */
public class ConfirmDialog extends RelativeLayout {

    public ConfirmDialog(Context context) {
        this(context, null, 0);
    }

    public ConfirmDialog(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConfirmDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }


    public final void inflateLayout(){
        // Passing this as the root attaches the inflated views as children of this layout rather
        // than returning a detached tree.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_question_type, this);
    }


}
