/*
 * Binds MakePlanFragment's layout views into its annotated fields and routes taps on the begin
 * button to onViewClicked. unbind reverses this once by nulling each field and detaching the click
 * listener.
 */
package com.zenritec.recite.ui.newcomer.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;

public class MakePlanFragment_ViewBinding implements Unbinder {
    private MakePlanFragment target;
    private View beginView;

    /**
     * Each required lookup throws if the id is absent from the layout, naming the field or method
     * in the message, so a layout mismatch fails at bind time rather than on first use.
     */
    @UiThread
    public MakePlanFragment_ViewBinding(final MakePlanFragment target, View source) {
        this.target = target;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleBar.class);
        target.mImg = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImg'", SimpleDraweeView.class);
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
        target.tvOneTip = Utils.findRequiredViewAsType(source, R.id.tv_one_tip, "field 'tvOneTip'", TextView.class);
        target.tvSecondTip = Utils.findRequiredViewAsType(source, R.id.tv_second_tip, "field 'tvSecondTip'", TextView.class);
        target.tvPeopleSay = Utils.findRequiredViewAsType(source, R.id.tv_people_say, "field 'tvPeopleSay'", TextView.class);
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_begin, "method 'onViewClicked'");
        beginView = view;
        // The debouncing listener drops taps that follow a handled tap too quickly, before
        // onViewClicked applies its own throttle.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MakePlanFragment target = this.target;
        // target doubles as the bound flag, so a second unbind throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTitle = null;
        target.mImg = null;
        target.statusLayout = null;
        target.tvOneTip = null;
        target.tvSecondTip = null;
        target.tvPeopleSay = null;
        target.tvRole = null;


        // Removing the listener stops the button's anonymous listener from keeping a reference to
        // the unbound fragment.
        beginView.setOnClickListener(null);
        beginView = null;
    }
}
