package com.zenritec.recite.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.LayoutRes;

/**
 * Builds the toasts ToastHelper shows: plain text, a given view, or an inflated layout. None of
 * them is shown here.
 */
public final class ToastFactory {

    private ToastFactory() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast makeViewToast(Context context, View view, int duration) {
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration);
        return toast;
    }

    public static Toast makeLayoutToast(Context context, @LayoutRes int layoutId, int duration) {
        return makeViewToast(context, LayoutInflater.from(context).inflate(layoutId, null), duration);
    }
}
