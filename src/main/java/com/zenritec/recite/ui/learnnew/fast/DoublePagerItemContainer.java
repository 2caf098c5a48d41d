/*
 * A RelativeLayout that, whichever constructor builds it, passes itself and a null second argument
 * to FamiliarUtils.attachFamiliarButton.
 */
package com.zenritec.recite.ui.learnnew.fast;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zenritec.recite.utils.FamiliarUtils;

public class DoublePagerItemContainer extends RelativeLayout {
    public DoublePagerItemContainer(Context context) {
        super(context);
        initView();
    }

    public DoublePagerItemContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DoublePagerItemContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor calls initView.
        initView();
    }

    /**
     * Runs after the super constructor, so the layout is fully constructed before it is handed on.
     */
    private void initView() {
        FamiliarUtils.attachFamiliarButton(this,null);
    }
}
