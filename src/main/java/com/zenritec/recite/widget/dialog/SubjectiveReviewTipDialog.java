/*
 * Shows a tip dialog built from its own layout resource, with a title view and one button view
 * that the matching _ViewBinding class fills from that layout; pressing the button closes the
 * dialog.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public class SubjectiveReviewTipDialog extends BaseDialog {
    @BindView(R.id.dialog_title)
    public DialogTitleView mDialogTitle;
    @BindView(R.id.dialog_button)
    public DialogButtonView mDialogButton;

    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_subjective_review;
    }

    @Override
    public void initView() {
        super.initView();
        mDialogTitle.setTitleText("精准复习说明");
        mDialogButton.setButtonType(1);
        mDialogButton.setCenterText("知道了");
        // The button's only listener dismisses the dialog, so it works as a plain acknowledge
        // button.
        mDialogButton.setPositiveClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
