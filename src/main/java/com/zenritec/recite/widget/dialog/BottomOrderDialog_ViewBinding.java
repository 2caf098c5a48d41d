/*
 * Binds BottomOrderDialog's four icons and four row layouts from an inflated view and sends a
 * click on any row to onViewClicked. The constructor looks up each view by id, and
 * findRequiredView throws when an id is absent from the layout, so the layout and these ids must
 * stay in step. Each row view is also kept in a field here so unbind can detach its click listener
 * later. unbind clears the dialog's fields and the listeners, and it may run only once.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class BottomOrderDialog_ViewBinding implements Unbinder {
    public BottomOrderDialog target;

    public View viewLl1;
    public View viewLl2;
    public View viewLl3;
    public View viewLl4;

    @UiThread
    public BottomOrderDialog_ViewBinding(BottomOrderDialog target, View source) {
        this.target = target;

        View view;
        target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'mIv1'", ImageView.class);
        // The row is found once as a plain View and then cast to LinearLayout for the field. That
        // same View object gets the listener and is saved for unbind.
        view = Utils.findRequiredView(source, R.id.ll_order_1, "field 'mLl1' and method 'onViewClicked'");
        target.mLl1 = Utils.castView(view, R.id.ll_order_1, "field 'mLl1'", LinearLayout.class);
        viewLl1 = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that lands before the previous
        // click's handling has reset, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'mIv2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_order_2, "field 'mLl2' and method 'onViewClicked'");
        target.mLl2 = Utils.castView(view, R.id.ll_order_2, "field 'mLl2'", LinearLayout.class);
        viewLl2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'mIv3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_order_3, "field 'mLl3' and method 'onViewClicked'");
        target.mLl3 = Utils.castView(view, R.id.ll_order_3, "field 'mLl3'", LinearLayout.class);
        viewLl3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'mIv4'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_order_4, "field 'mLl4' and method 'onViewClicked'");
        target.mLl4 = Utils.castView(view, R.id.ll_order_4, "field 'mLl4'", LinearLayout.class);
        viewLl4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is read and cleared first, so a second unbind finds it null and throws.
        BottomOrderDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIv1 = null;
        target.mLl1 = null;
        target.mIv2 = null;
        target.mLl2 = null;
        target.mIv3 = null;
        target.mLl3 = null;
        target.mIv4 = null;
        target.mLl4 = null;

        // Removing the listeners stops the row views from holding the anonymous listeners, which
        // reference the dialog.
        viewLl1.setOnClickListener(null);
        viewLl1 = null;
        viewLl2.setOnClickListener(null);
        viewLl2 = null;
        viewLl3.setOnClickListener(null);
        viewLl3 = null;
        viewLl4.setOnClickListener(null);
        viewLl4 = null;
    }
}
