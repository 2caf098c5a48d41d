/*
 * Builds a two-button confirmation dialog from a message and two button labels carried in the
 * fragment arguments. newInstance stores the texts in a Bundle and keeps the callback in a field;
 * onCreateView fills the layout from the arguments, wires the buttons, and after the first layout
 * pass centres a one-line message or left-aligns a longer one. Because the callback lives in a
 * field rather than the arguments, a dialog restored by the framework has its texts but a null
 * callback and unwired buttons.
 */
package com.zenritec.recite.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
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
 * 选择Dialog
 */
public class SelectDialog extends BaseDialog {

    private TextView messageView, leftButton, rightButton;
    private int colorRes = R.color.color_45ca89;
    /**
     * Separate from BaseDialog's callback; assigned only in newInstance.
     */
    private DialogCallback callback2;

    public static SelectDialog newInstance(String message, String leftBtnText, String rightBtnText, DialogCallback callback) {
        SelectDialog dialog = new SelectDialog();
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putString("leftBtnText", leftBtnText);
        bundle.putString("rightBtnText", rightBtnText);
        dialog.setArguments(bundle);
        dialog.callback2 = callback;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_select, container);
        messageView = root.findViewById(R.id.tv_message);
        leftButton = root.findViewById(R.id.tv_leftBtn);
        rightButton = root.findViewById(R.id.tv_rightBtn);
        if (getArguments() != null) {
            leftButton.setText(getArguments().getString("leftBtnText"));
            rightButton.setText(getArguments().getString("rightBtnText"));
            messageView.setText(getArguments().getString("message"));
        }
        // The line count is only known after layout, so the check waits for the first global
        // layout and removes the listener at once so it runs a single time.
        messageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                messageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                if (messageView.getLineCount() == 1) {
                    messageView.setGravity(Gravity.CENTER_HORIZONTAL);
                } else {
                    messageView.setGravity(Gravity.LEFT);
                }
            }
        });

        // With no callback neither button gets a listener, so tapping them does nothing.
        if (callback2 != null) {
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The left button only dismisses; this one dismisses and then reports the
                    // confirmation with this dialog as the argument.
                    dismiss();
                    callback2.onConfirm(SelectDialog.this);
                }
            });
        }

        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Fires for every dismissal, whether it came from a button or a cancel.
        super.onDismiss(dialog);
        if (null != callback2) {
            callback2.onDismissed();
        }
    }
}
