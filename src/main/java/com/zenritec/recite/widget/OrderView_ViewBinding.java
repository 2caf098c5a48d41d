/*
 * ButterKnife binder that finds the icon and label children of an OrderView by id, assigns them to
 * its public fields, and nulls them on unbind.
 */
package com.zenritec.recite.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenritec.recite.R;

public class OrderView_ViewBinding implements Unbinder {
    public OrderView target;

    @UiThread
    public OrderView_ViewBinding(OrderView target) {
        // The view itself is the root searched for the two children.
        this(target, target);
    }

    @UiThread
    public OrderView_ViewBinding(OrderView target, View source) {
        this.target = target;
        target.mIv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
        target.mTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderView target = this.target;
        // Calling unbind twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mIv = null;
        target.mTv = null;
    }
}
