/*
 * Connects ModifyPlanDialog's annotated fields and its click handler to views in an inflated
 * layout, and undoes that on unbind. The constructor looks up each required view by id, failing if
 * it is missing or has the wrong type, and routes clicks on confirm and tip through debouncing
 * listeners to onViewClicked. unbind may run only once per binding.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.OrderLayout;
import com.zenritec.recite.widget.PlanModeSettingView;
import com.zenritec.recite.widget.ReciteCountLayout;
import com.zenritec.recite.widget.TitleBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ModifyPlanDialog_ViewBinding implements Unbinder {
    public ModifyPlanDialog target;

    public View confirmView;

    public View tipView;

    @UiThread
    public ModifyPlanDialog_ViewBinding(ModifyPlanDialog target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is absent or the view has another type, so layout
        // changes surface here instead of as later null fields.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mReciteCount = Utils.findRequiredViewAsType(source, R.id.reciteCount, "field 'mReciteCount'", ReciteCountLayout.class);
        target.mPlanModeSetting = Utils.findRequiredViewAsType(source, R.id.planModeSetting, "field 'mPlanModeSetting'", PlanModeSettingView.class);
        target.mLayoutOrder = Utils.findRequiredViewAsType(source, R.id.layoutOrder, "field 'mLayoutOrder'", OrderLayout.class);
        // Confirm is both a field and a click target, so it is found once, cast for the field, and
        // kept in confirmView for unbind.
        view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onViewClicked'");
        target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", BtnTextView.class);
        confirmView = view;
        // The debouncing listener drops a click that follows another too quickly, so a double tap
        // does not open two confirmation dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tip, "method 'onViewClicked'");
        tipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyPlanDialog target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mReciteCount = null;
        target.mPlanModeSetting = null;
        target.mLayoutOrder = null;

        // Removing the listeners stops these views from calling back into a dialog whose fields
        // were just cleared.
        confirmView.setOnClickListener(null);
        confirmView = null;
        tipView.setOnClickListener(null);
        tipView = null;
    }
}
