package com.zenritec.recite.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Confirm dialogs of the note and recording screens: a message with a confirm and a cancel button.
 */
public final class BookDialogs {

    private BookDialogs() {
    }

    /**
     * Empty labels fall back to 确定/取消. Either button closes the dialog; a listener, when given,
     * gets the pressed button.
     */
    public static Dialog createConfirmDialog(Context context, String msg, String positive, String negative,
                                             View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(msg);
        builder.setPositiveButton(TextUtils.isEmpty(positive) ? "确定" : positive, (d, which) -> {
            if (positiveListener != null) {
                positiveListener.onClick(((AlertDialog) d).getButton(which));
            }
        });
        builder.setNegativeButton(TextUtils.isEmpty(negative) ? "取消" : negative, (d, which) -> {
            if (negativeListener != null) {
                negativeListener.onClick(((AlertDialog) d).getButton(which));
            }
        });
        return builder.create();
    }
}
