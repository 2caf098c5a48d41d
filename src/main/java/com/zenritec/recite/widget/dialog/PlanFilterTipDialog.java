/*
 * Shows a tip dialog with a fixed title whose content layout comes from getContentViewResourceId;
 * both of its buttons only close it, so nothing is reported back to the caller.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public class PlanFilterTipDialog extends BaseDialog {
    @BindView(R.id.dialog_title)
    public DialogTitleView mDialogTitle;
    @BindView(R.id.dialog_button)
    public DialogButtonView mDialogButton;
    @BindView(R.id.rootView)
    public DialogContainerView mRootView;

    public static PlanFilterTipDialog newInstance() {
        return new PlanFilterTipDialog();
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_plan_filter_tip;
    }

    @Override
    public void initView() {
        // The title and button fields are read right after this call, so view binding must have
        // filled them before initView runs.
        super.initView();
        mDialogTitle.setTitleText("过滤以下单词说明");
        // Negative and positive clicks behave the same: each one just dismisses the dialog.
        mDialogButton.setNegativeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSelf();
            }
        });
        mDialogButton.setPositiveClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSelf();
            }
        });
    }
}
