/*
 * Confirm dialog for resetting a plan: it logs an analytics event when shown and one per button
 * press, tagged confirm or cancel. Both buttons dismiss it, and only confirm then runs the
 * callback given at construction.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.common.BaseDialog;

import app.analytics.TrackingHelper;

/**
 * 计划重置对话框
 */
public final class PlanResetDialog extends BaseDialog {

    /**
     * This is null when the dialog is built with the no-argument constructor, in which case
     * confirm only dismisses.
     */
    public Runnable positiveCallback;

    public PlanResetDialog() {

    }

    public PlanResetDialog(Runnable positiveCallback) {
        this.positiveCallback = positiveCallback;
    }

    /**
     * Creates the dialog with the callback and shows it on the given manager, returning it so the
     * caller can keep a handle.
     */
    public static PlanResetDialog show(FragmentManager fragment, Runnable onPositiveClick) {
        PlanResetDialog result = new PlanResetDialog(onPositiveClick);
        result.show(fragment);
        return result;
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_plan_reset;
    }

    @Override
    public void initView() {
        super.initView();
        TrackingHelper.uploadEvent3("editplan_resetConfirmPop_show");
    }

    @OnClick(value = {R.id.tv_cancel, R.id.tv_sure})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_sure) {
            TrackingHelper.trackEvent("editplan_resetConfirmPop_click",
                    "position", "confirm");
            dismissSelf();
            if (positiveCallback != null) {
                positiveCallback.run();
            }
        } else if (id == R.id.tv_cancel) {
            TrackingHelper.trackEvent("editplan_resetConfirmPop_click",
                    "position", "cancel");
            dismissSelf();
        }
    }
}
