/*
 * Shows short toasts through the application context taken from AccountHelp, and does nothing
 * while that context is null. showShortSafe calls straight through on the main thread. From any
 * other thread it posts to a shared main-looper Handler, since Toast.show needs a looper thread.
 */
package com.zenritec.library.accountsdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zenritec.library.accountsdk.AccountHelp;

/**
 * Short toasts of the account library; the Safe form may be called from any thread.
 */
public class ToastUtils {
    /**
     * Bound to the main looper when the class loads, so posted work always runs on the main
     * thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showShort(int resId) {
        if (AccountHelp.getInstance().mContext != null) {
            // Resolves the string resource here, then reuses the text form.
            showShort(AccountHelp.getInstance().mContext.getString(resId));
        }
    }

    public static void showShort(String text) {
        if (AccountHelp.getInstance().mContext != null) {
            Toast.makeText(AccountHelp.getInstance().mContext.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showShortSafe(final String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showShort(text);
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    showShort(text);
                }
            });
        }
    }
}
