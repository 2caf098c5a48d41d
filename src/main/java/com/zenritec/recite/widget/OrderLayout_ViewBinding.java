/*
 * ButterKnife.bind uses this binding for OrderLayout. It finds each of the eight option buttons,
 * casts it to OrderViewNew, and stores it both in the target and in its own ovNView field. It then
 * gives each button a debounced click listener that forwards to onViewClicked. The two rows and
 * the description view are bound without listeners. unbind clears every target field and detaches
 * the eight listeners, so later taps no longer reach the layout.
 */
package com.zenritec.recite.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class OrderLayout_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null here marks the binding as already cleared.
     */
    public OrderLayout target;

    /**
     * These fields are kept so that unbind can still reach the buttons to remove their listeners
     * after the target's fields are cleared.
     */
    public View ov1View;
    public View ov2View;
    public View ov3View;
    public View ov4View;
    public View ov5View;
    public View ov6View;
    public View ov7View;
    public View ov8View;

    @UiThread
    public OrderLayout_ViewBinding(OrderLayout target) {
        // OrderLayout inflates its children into itself, so it is both the target and the view
        // searched.
        this(target, target);
    }

    @UiThread
    public OrderLayout_ViewBinding(final OrderLayout target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if ov_1 is absent and castView throws if it is not an
        // OrderViewNew; the description string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.ov_1, "field 'mOv1' and method 'onViewClicked'");
        target.mOv1 = Utils.castView(view, R.id.ov_1, "field 'mOv1'", OrderViewNew.class);
        ov1View = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous click's re-enable
        // post has run. A quick double tap therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is the final constructor parameter, so every listener calls the layout
                // passed in here.
                target.onViewClicked(p0);
            }
        });
        // The other seven buttons repeat the ov_1 steps, and all forward to the same
        // onViewClicked, which tells them apart by id.
        view = Utils.findRequiredView(source, R.id.ov_2, "field 'mOv2' and method 'onViewClicked'");
        target.mOv2 = Utils.castView(view, R.id.ov_2, "field 'mOv2'", OrderViewNew.class);
        ov2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ov_3, "field 'mOv3' and method 'onViewClicked'");
        target.mOv3 = Utils.castView(view, R.id.ov_3, "field 'mOv3'", OrderViewNew.class);
        ov3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ov_4, "field 'mOv4' and method 'onViewClicked'");
        target.mOv4 = Utils.castView(view, R.id.ov_4, "field 'mOv4'", OrderViewNew.class);
        ov4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Containers and the description have no click handler and only need to be found with the
        // right type.
        target.mLl1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'mLl1'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.ov_5, "field 'mOv5' and method 'onViewClicked'");
        target.mOv5 = Utils.castView(view, R.id.ov_5, "field 'mOv5'", OrderViewNew.class);
        ov5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ov_6, "field 'mOv6' and method 'onViewClicked'");
        target.mOv6 = Utils.castView(view, R.id.ov_6, "field 'mOv6'", OrderViewNew.class);
        ov6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ov_7, "field 'mOv7' and method 'onViewClicked'");
        target.mOv7 = Utils.castView(view, R.id.ov_7, "field 'mOv7'", OrderViewNew.class);
        ov7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ov_8, "field 'mOv8' and method 'onViewClicked'");
        target.mOv8 = Utils.castView(view, R.id.ov_8, "field 'mOv8'", OrderViewNew.class);
        ov8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLl2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'mLl2'", ConstraintLayout.class);
        target.tvOrderDescribe = Utils.findRequiredViewAsType(source, R.id.tv_order_describe, "field 'tvOrderDescribe'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderLayout target = this.target;
        // Calling unbind twice throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The target's fields are cleared first; the buttons stay reachable through the ovNView
        // fields for the steps below.
        target.mOv1 = null;
        target.mOv2 = null;
        target.mOv3 = null;
        target.mOv4 = null;
        target.mLl1 = null;
        target.mOv5 = null;
        target.mOv6 = null;
        target.mOv7 = null;
        target.mOv8 = null;
        target.mLl2 = null;
        target.tvOrderDescribe = null;

        // Removing each listener drops the button's reference to the layout, after which taps on
        // that button no longer call onViewClicked.
        ov1View.setOnClickListener(null);
        ov1View = null;
        ov2View.setOnClickListener(null);
        ov2View = null;
        ov3View.setOnClickListener(null);
        ov3View = null;
        ov4View.setOnClickListener(null);
        ov4View = null;
        ov5View.setOnClickListener(null);
        ov5View = null;
        ov6View.setOnClickListener(null);
        ov6View = null;
        ov7View.setOnClickListener(null);
        ov7View = null;
        ov8View.setOnClickListener(null);
        ov8View = null;
    }
}
