package com.zenritec.recite.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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

    /**
     * The popup of a word tapped in the reader: the word, its Chinese meaning and three buttons
     * (收藏, 标记, 详情), each handed the pressed button; onDismiss runs when it closes.
     */
    public static Dialog createWordDialog(Context context, com.zenritec.recite.db.learn.word.Word word,
                                          DialogInterface.OnDismissListener onDismiss, View.OnClickListener collectListener,
                                          View.OnClickListener markListener, View.OnClickListener detailListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(word.getWord())
                .setMessage(WordUtils.getCnExplains(word))
                .setPositiveButton("收藏", null)
                .setNeutralButton("标记", null)
                .setNegativeButton("详情", null)
                .create();
        dialog.setOnDismissListener(onDismiss);
        dialog.setOnShowListener(d -> {
            bindButton(dialog, AlertDialog.BUTTON_POSITIVE, collectListener);
            bindButton(dialog, AlertDialog.BUTTON_NEUTRAL, markListener);
            bindButton(dialog, AlertDialog.BUTTON_NEGATIVE, detailListener);
        });
        return dialog;
    }

    private static void bindButton(AlertDialog dialog, int which, View.OnClickListener listener) {
        dialog.getButton(which).setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
    }

    public interface OnSubmitListener {
        void onSubmit(String text);
    }

    /**
     * A one-line input (the new name) with 确定/取消; 确定 hands the text to the listener.
     */
    public static Dialog createRenameDialog(Context context, OnSubmitListener listener) {
        EditText input = new EditText(context);
        input.setSingleLine(true);
        return new AlertDialog.Builder(context)
                .setTitle("重命名")
                .setView(input)
                .setPositiveButton("确定", (d, which) -> listener.onSubmit(input.getText().toString().trim()))
                .setNegativeButton("取消", null)
                .create();
    }

    /**
     * A book's menu: 重命名, 置顶 and 删除, each handing its row to its listener. 置顶 is left out
     * when the book already is on top (isTop).
     */
    public static Dialog createMenuDialog(Context context, boolean isTop, View.OnClickListener renameListener,
                                          View.OnClickListener moveToTopListener, View.OnClickListener deleteListener) {
        String[] items = isTop ? new String[]{"重命名", "删除"} : new String[]{"重命名", "置顶", "删除"};
        View.OnClickListener[] listeners = isTop
                ? new View.OnClickListener[]{renameListener, deleteListener}
                : new View.OnClickListener[]{renameListener, moveToTopListener, deleteListener};
        return new AlertDialog.Builder(context)
                .setItems(items, (d, which) -> listeners[which].onClick(((AlertDialog) d).getListView().getChildAt(which)))
                .create();
    }
}
