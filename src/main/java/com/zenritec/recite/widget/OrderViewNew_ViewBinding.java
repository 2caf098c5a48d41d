/*
 * ButterKnife binder that finds the four required children of an OrderViewNew by id, assigns them
 * to its public fields, and nulls them again on unbind.
 */
package com.zenritec.recite.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenritec.recite.R;

public class OrderViewNew_ViewBinding implements Unbinder {
    public OrderViewNew target;

    @UiThread
    public OrderViewNew_ViewBinding(OrderViewNew target) {
        // The view itself serves as the root searched for its children.
        this(target, target);
    }

    @UiThread
    public OrderViewNew_ViewBinding(OrderViewNew target, View source) {
        this.target = target;
        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // a different type, so both inflated layouts must contain all four ids.
        target.mIv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
        target.mTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
        target.imgSelected = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_selected_icon, "field 'imgSelected'", ImageView.class);
        target.llTvContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_tv_container, "field 'llTvContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderViewNew target = this.target;
        // A second unbind throws; the binder drops its own reference before clearing the view's
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mIv = null;
        target.mTv = null;
        target.imgSelected = null;
        target.llTvContainer = null;
    }
}
