/*
 * Dialog asking the user to turn on notifications, kept to one showing at a time across all
 * instances. showOnce sets the static shown flag before showing. The negative button, the positive
 * button and a cancel each reset the flag, so a later call can show the dialog again. The positive
 * button also opens the system notification settings first. initView fills in the title and button
 * texts and wires these three handlers.
 */
package com.zenritec.recite.ui.tabmain;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

import permission2.PermissionHelper;

public class OpenNotificationDialog extends BaseDialog {

    @BindView(R.id.dialog_title)
    public DialogTitleView titleView;
    @BindView(R.id.dialog_button)
    public DialogButtonView dialogButtonView;
    /**
     * Static, so every instance shares it and a second dialog is refused while one is open;
     * volatile makes a write from one thread visible to others.
     */
    public static volatile boolean shown;

    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_open_notification;
    }

    @Override
    public void initView() {
        super.initView();
        titleView.setTitleText(R.string.open_notification_dialog_title);
        dialogButtonView.setPositiveText(R.string.open_notification_dialog_positive_text);
        dialogButtonView.setNegativeText(R.string.open_notification_dialog_negative_text);
        dialogButtonView.setNegativeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSelf();
                shown = false;
            }
        });
        dialogButtonView.setPositiveClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionHelper.openNotificationSettings(getContext());
                dismissSelf();
                shown = false;
            }
        });
        // A cancel does not pass through either button handler; without this listener shown would
        // stay true and showOnce would never show the dialog again.
        getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                shown = false;
            }
        });
    }

    /**
     * Returns without doing anything while an earlier dialog is still marked as shown.
     */
    public void showOnce(FragmentManager fragmentManager) {
        if (shown) {
            return;
        }
        shown = true;
        show(fragmentManager);
    }
}
