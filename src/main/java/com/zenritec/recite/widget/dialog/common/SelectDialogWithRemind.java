/*
 * Shows a two-choice dialog with a "don't remind again" toggle. The choice is kept in the
 * "dialog_settings" preferences under a key the caller supplies. showRemindDialog checks that key
 * first: once it holds 1, later calls skip the dialog and report the right-hand choice at once.
 * Otherwise the dialog is shown, the toggle flips remindChecked, and only the right or confirm
 * button saves the flag before calling back.
 */
package com.zenritec.recite.widget.dialog.common;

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

import com.torlalin.enviornment.utils.PreferenceHelper;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;

/**
 * 带不再提醒的弹出框
 */
public class SelectDialogWithRemind extends BaseDialog {


    public TextView messageText;

    public TextView leftButton;
    public TextView rightButton;
    public LinearLayout remindLayout;
    public ImageView remindIcon;
    /**
     * Assigned by showRemindDialog. When null, no button click handlers are attached, though the
     * remind toggle still works.
     */
    public OnDialogActionListener listener;
    public String remindKey;
    /**
     * Applied to the right button's text in onCreateView, so a change only takes effect before the
     * view is created.
     */
    public int buttonTextColorRes = R.color.text_color_b2b2b2;
    /**
     * 0 代表样式1，其它代表样式2
     */
    public int style;
    public LinearLayout styleOneLayout;
    public LinearLayout styleTwoLayout;
    public TextView confirmButton;



    /**
     * Starts unchecked for every new dialog. It is read only when the right or confirm button is
     * pressed.
     */
    public boolean remindChecked = false;

    public SelectDialogWithRemind() {

    }

    /**
     * @param activity       activity
     * @param message        消息内容
     * @param leftButtonText 左边按钮
     * @param rightText      右边按钮
     * @param remindKey      记录不再提醒
     * @param listener       监听
     */
    public static void showRemindDialog(BaseActivity activity, CharSequence message, String leftButtonText, String rightText, @NonNull String remindKey, OnDialogActionListener listener) {
        // A missing key reads as 0, so the first call for a key always shows the dialog.
        int remindAbleFlag = PreferenceHelper.getInstance("dialog_settings").preferences.getInt(remindKey, 0);
        if (remindAbleFlag == 1) {
            // When the dialog is skipped, the callback receives null instead of a dialog. listener
            // is dereferenced here without a check, so callers must pass a non-null listener that
            // accepts a null argument.
            listener.onRightClick(null);
        } else {
            SelectDialogWithRemind dialog = new SelectDialogWithRemind();
            Bundle bundle = new Bundle();
            bundle.putCharSequence("message", message);
            bundle.putString("leftBtnText", leftButtonText);
            bundle.putString("rightBtnText", rightText);
            bundle.putString("remindName", remindKey);
            // This entry point always requests style 0, so styleOneLayout is the one shown.
            bundle.putInt("style", 0);
            dialog.setArguments(bundle);
            dialog.listener = listener;
            dialog.show(activity.getSupportFragmentManager());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.layout_button_dialog_with_remind, container);
        messageText = contentView.findViewById(R.id.tvContent);

        leftButton = contentView.findViewById(R.id.btnLeftAction);
        rightButton = contentView.findViewById(R.id.btnRightAction);
        remindLayout = contentView.findViewById(R.id.layoutRemind);
        remindIcon = contentView.findViewById(R.id.ivCheck);
        styleOneLayout = contentView.findViewById(R.id.layout_style_one);
        styleTwoLayout = contentView.findViewById(R.id.layout_style_two);
        confirmButton = contentView.findViewById(R.id.btnConfirm);
        if (getArguments() != null) {
            this.remindKey = getArguments().getString("remindName");
            leftButton.setText(getArguments().getString("leftBtnText"));
            rightButton.setText(getArguments().getString("rightBtnText"));
            messageText.setText(getArguments().getCharSequence("message"));
            rightButton.setTextColor(contentView.getContext().getResources().getColor(buttonTextColorRes));
            // Without arguments, style keeps its field value, which is 0 by default.
            style = getArguments().getInt("style");
        }
        if (style == 0) {
            styleOneLayout.setVisibility(View.VISIBLE);
            styleTwoLayout.setVisibility(View.GONE);
        } else {
            styleOneLayout.setVisibility(View.GONE);
            styleTwoLayout.setVisibility(View.VISIBLE);
        }
        if (listener != null) {
            // The left button never saves the flag, even when the box is ticked.
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    listener.onLeftClick(SelectDialogWithRemind.this);
                }
            });
            View.OnClickListener btnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is written only if the box is ticked, and apply stores it
                    // asynchronously. For example, ticking and then pressing right writes 1 under
                    // remindKey; the next showRemindDialog with that key calls onRightClick(null)
                    // without showing anything.
                    dismiss();
                    if (remindChecked) {
                        PreferenceHelper helper = PreferenceHelper.getInstance("dialog_settings");
                        helper.editor.putInt(SelectDialogWithRemind.this.remindKey, 1);
                        helper.editor.apply();
                    }
                    listener.onRightClick(SelectDialogWithRemind.this);
                }
            };
            rightButton.setOnClickListener(btnClickListener);
            // The right button and the confirm button share one handler, so both save the flag and
            // report onRightClick.
            confirmButton.setOnClickListener(btnClickListener);
        }
        remindLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap toggles the state and swaps the check icon to match. Nothing is saved
                // until the right or confirm button is pressed.
                remindChecked = !remindChecked;
                if (remindChecked) {
                    remindIcon.setImageResource(R.drawable.icon_remind_enable);
                } else {
                    remindIcon.setImageResource(R.drawable.icon_remind_unable);
                }
            }
        });

        return contentView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }


}
