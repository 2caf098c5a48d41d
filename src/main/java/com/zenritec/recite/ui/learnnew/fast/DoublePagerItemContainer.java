package com.zenritec.recite.ui.learnnew.fast;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zenritec.recite.utils.FamiliarUtils;

public class DoublePagerItemContainer extends RelativeLayout {
    public DoublePagerItemContainer(Context context) {
        super(context);
    }

    public DoublePagerItemContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoublePagerItemContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only this three-argument constructor calls initView; the other two constructors skip it.
        initView();
    }

    private void initView() {
        FamiliarUtils.attachFamiliarButton(this,null);
    }
}
