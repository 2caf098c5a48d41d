/*
 * Shows a message with two text buttons in a window that fills the screen. The arguments supply
 * both button labels and the message. Before display, a carriage return is inserted ahead of each
 * '>' in the message. Button listeners are attached only if callback was set before onCreateView
 * runs. Each button closes the dialog and then reports which side was tapped, and every dismissal
 * is also reported through onDismiss. setDisplay sizes the window to match its parent and adjusts
 * the status bar through WindowUtils.
 */
package com.zenritec.recite.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlalin.enviornment.utils.WindowUtils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.common.BaseDialog;

public class XMLDialog extends BaseDialog {

    public OnDialogActionListener callback;
    public TextView messageView;
    public TextView leftButton;
    public TextView rightButton;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_xml, container);
        //布局
        messageView = (TextView) view.findViewById(R.id.tv_message);
        leftButton = (TextView) view.findViewById(R.id.tv_leftBtn);
        rightButton = (TextView) view.findViewById(R.id.tv_rightBtn);
        if (getArguments() != null) {
            leftButton.setText(getArguments().getString("leftBtnText"));
            rightButton.setText(getArguments().getString("rightBtnText"));
            // When arguments exist they must hold a message, because length() is called on it
            // directly.
            String message = getArguments().getString("message");
            StringBuilder stringBuilder = new StringBuilder();
            int len = message.length();
            for (int i = 0; i < len; i++) {
                char c= message.charAt(i);
                // For example, "a>b" becomes "a\r>b"; every other character is copied unchanged.
                if (c=='>') {
                    stringBuilder.append("\r");
                }
                stringBuilder.append(c);
            }
            messageView.setText(stringBuilder.toString());
        }

        // The callback is read only at view creation, so setting it afterwards leaves both buttons
        // without listeners.
        if (callback != null) {
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the callback runs, so the listener sees an
                    // already-closing dialog.
                    XMLDialog.this.dismiss();
                    XMLDialog.this.callback.onLeftClick(XMLDialog.this);
                }
            });
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    XMLDialog.this.dismiss();
                    XMLDialog.this.callback.onRightClick(XMLDialog.this);
                }
            });
        }

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Without a callback, dismissal is silent.
        if (callback != null) {
            callback.onDismiss();
        }
    }

    @Override
    public void setDisplay() {
        // This works on the Dialog's window and so needs getDialog() to be non-null when it is
        // called.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        // Width and height both MATCH_PARENT make the dialog window cover the screen.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(lp);
        // The status bar is made transparent, and setLightStatusBar is passed false.
        WindowUtils.transparentStatusBar(getDialog().getWindow());
        WindowUtils.setLightStatusBar(getDialog().getWindow(), false);
    }
}
