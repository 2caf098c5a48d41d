/*
 * Makes toasts without showing them, so the caller still has to call show(). Layout toasts and
 * view toasts both go through makeViewToast, which sets the view and the duration on a plain
 * Toast.
 */
package com.zenritec.recite.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.LayoutRes;

/**
 * 创建 Toast：文字、布局或自定义 View
 */
public class ToastFactory {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast makeLayoutToast(Context context, @LayoutRes int layoutId, int duration) {
        // Inflated with no parent, so the root view's layout_ attributes are not applied.
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        return makeViewToast(context, view, duration);
    }

    public static Toast makeViewToast(Context context, View view, int duration) {
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration);
        return toast;
    }
}
