/*
 * Shows a two-button confirmation dialog. Its title, message and button labels come from the
 * arguments bundle built by newInstance. Clicks and dismissal are reported to an
 * OnDialogActionListener. Once the message has been laid out, its alignment is set from its line
 * count.
 */
package com.zenritec.recite.widget.dialog.common;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenritec.recite.R;

/**
 * 自定义弹出框
 */
public class ConfirmDialog extends BaseDialog {

    public TextView titleText;
    public TextView messageText;

    public TextView leftButton;
    public TextView rightButton;

    /**
     * Set only by newInstance and not kept in the arguments. When null, onCreateView attaches no
     * button click handlers and onDismiss notifies nobody.
     */
    public OnDialogActionListener listener;

    public ConfirmDialog() {

    }

    /**
     * Texts are stored under the same keys that onCreateView reads back. A null text is allowed
     * and simply leaves that view empty.
     */
    public static ConfirmDialog newInstance(String title, String message, String leftButtonText, String rightButtonText, OnDialogActionListener listener) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("leftBtnText",leftButtonText);
        bundle.putString("rightBtnText",rightButtonText);
        dialog.setArguments(bundle);
        dialog.listener = listener;
        return dialog;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.layout_button_dialog,container);
        messageText = contentView.findViewById(R.id.tvContent);
        titleText = contentView.findViewById(R.id.tv_title);
        leftButton = contentView.findViewById(R.id.btnLeftAction);
        rightButton = contentView.findViewById(R.id.btnRightAction);
        if (getArguments()!=null) {
            leftButton.setText(getArguments().getString("leftBtnText"));
            rightButton.setText(getArguments().getString("rightBtnText"));
            String message =  getArguments().getString("message");
            // A null or empty message hides the message view instead of leaving a blank gap.
            if (TextUtils.isEmpty(message)) {
                messageText.setVisibility(View.GONE);
            } else {
                messageText.setVisibility(View.VISIBLE);
                messageText.setText(message);
            }

            titleText.setText(getArguments().getString("title"));
        }
        // getLineCount only has a meaning after layout, so the alignment waits for the first
        // global layout pass. Removing the listener first makes it run once. One line is centred;
        // more lines are left-aligned, e.g. a message that wraps to 3 lines gets Gravity.LEFT.
        messageText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                messageText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int lineNumber = messageText.getLineCount();
                if (lineNumber == 1) {
                    messageText.setGravity(Gravity.CENTER_HORIZONTAL);
                } else {
                    messageText.setGravity(Gravity.LEFT);
                }
            }
        });
        if (listener!=null) {
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismiss also ends in onDismiss below, so a button press reaches the listener
                    // both as a click callback and as onDismiss.
                    dismiss();
                    listener.onLeftClick(ConfirmDialog.this);
                }
            });
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    listener.onRightClick(ConfirmDialog.this);
                }
            });
        }
        return contentView;
    }

    /**
     * Runs for any dismissal, whether from a button press or from cancelling the dialog.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener!=null) {
            listener.onDismiss();
        }
    }


}
