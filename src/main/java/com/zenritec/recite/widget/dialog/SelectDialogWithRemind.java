/*
 * Shows a two-button confirmation with a "no remind" toggle whose choice is remembered per key in
 * the dialog_settings preferences. showWithRemind first reads the stored value for remindName: if
 * it is 1 the callback's onConfirm runs at once with a null dialog and nothing is shown; otherwise
 * the texts and key go into the arguments and the dialog is shown with showSafely. Ticking the
 * toggle and then pressing the right button stores 1 under the key, so later calls with that key
 * skip the dialog. The left button and other dismissals store nothing.
 */
package com.zenritec.recite.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.torlalin.enviornment.utils.PreferenceHelper;

/**
 * 选择Dialog
 */
public class SelectDialogWithRemind extends BaseDialog {

    private TextView messageView, leftButton, rightButton;
    private LinearLayout remindLayout;
    private ImageView remindIcon;
    /**
     * Applied to the right button's text in onCreateView.
     */
    private int colorRes = R.color.color_45ca89;
    private String remindName;
    /**
     * Starts unticked for each new view and reaches the preferences only when the right button is
     * pressed.
     */
    private boolean remindChecked = false;
    private DialogCallback callback3;

    public static void showWithRemind(
            BaseActivity activity
            , String message
            , String leftBtnText
            , String rightBtnText
            , @NonNull String remindName
            , DialogCallback callback
    ) {
        // A missing key reads as 0, so the dialog keeps showing until the key holds 1. The
        // callback must be non-null here, since it is called without a check.
        if (PreferenceHelper.getInstance("dialog_settings").getInt(remindName, 0) == 1) {
            callback.onConfirm(null);
            return;
        }
        SelectDialogWithRemind dialog = new SelectDialogWithRemind();
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putString("leftBtnText", leftBtnText);
        bundle.putString("rightBtnText", rightBtnText);
        bundle.putString("remindName", remindName);
        dialog.setArguments(bundle);
        dialog.callback3 = callback;
        dialog.showSafely(activity.getSupportFragmentManager());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_select_with_remind, container);
        messageView = root.findViewById(R.id.tv_message);
        leftButton = root.findViewById(R.id.tv_leftBtn);
        rightButton = root.findViewById(R.id.tv_rightBtn);
        remindLayout = root.findViewById(R.id.ll_no_remind);
        remindIcon = root.findViewById(R.id.iv_no_remind);
        if (getArguments() != null) {
            // The key is read back from the arguments; showWithRemind does not set this field
            // itself.
            remindName = getArguments().getString("remindName");
            leftButton.setText(getArguments().getString("leftBtnText"));
            rightButton.setText(getArguments().getString("rightBtnText"));
            messageView.setText(getArguments().getString("message"));
            rightButton.setTextColor(root.getContext().getResources().getColor(colorRes));
        }

        // With no callback the buttons stay unwired, and the toggle's choice can never be saved.
        if (callback3 != null) {
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // For example, with key "x", ticking the toggle then pressing this button
                    // stores x = 1 before onConfirm runs.
                    if (remindChecked) {
                        PreferenceHelper.getInstance("dialog_settings").putInt(remindName, 1);
                    }
                    callback3.onConfirm(SelectDialogWithRemind.this);
                }
            });
        }

        // Wired whether or not a callback exists; each tap flips the flag and swaps the icon to
        // match.
        remindLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remindChecked = !remindChecked;
                if (remindChecked) {
                    remindIcon.setImageResource(R.drawable.icon_no_remind_select);
                } else {
                    remindIcon.setImageResource(R.drawable.icon_no_remind_normal);
                }
            }
        });

        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (null != callback3) {
            callback3.onDismissed();
        }
    }
}
