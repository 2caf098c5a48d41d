/*
 * Shows toasts from anywhere in the app through a lazily created singleton that keeps an
 * application context. Each display path cancels the toast held in the static currentToast, makes
 * a new one through ToastFactory and stores it there, so a new message replaces the old one
 * instead of queueing behind it. The static helpers choose the context, a fixed error text or a
 * vertical position, then fall through to showText or the make methods. showText drops empty text.
 */
package com.zenritec.recite.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.LayoutRes;

import com.zenritec.recite.LearnApp;
import com.torlalin.enviornment.utils.TaskDispatcher;

import app.base2.ApiResponse;
import com.torlalin.netlib.bean.NetResponseBean;

public class ToastHelper {
    /**
     * volatile so that the double-checked lock in getInstance never hands out a partly built
     * instance.
     */
    public static volatile ToastHelper instance;
    /**
     * Last toast created by any path; it is shared by all callers so the next toast can cancel it.
     */
    public static Toast currentToast;
    public Context context;
    /**
     * this.context is still null while the constructor runs, so the assignment always happens. A
     * null argument falls back to the app instance, and in either case only the application
     * context is kept.
     */
    public ToastHelper(Context context) {
        if (context == null || this.context == null)
            this.context = (context == null ? LearnApp.getInstance().getApplicationContext() : context).getApplicationContext();
    }
    public static void cancelToast() {
        if (currentToast == null) return;
        currentToast.cancel();
    }
    /**
     * Uses a long duration and returns the toast without calling show on it.
     */
    public static Toast showView(View view) {
        cancelPrevious(LearnApp.getInstance().getBaseContext());
        currentToast = getInstance(LearnApp.instance.getBaseContext()).makeViewToast(LearnApp.instance.getBaseContext(), view, Toast.LENGTH_LONG);
        return currentToast;
    }
    /**
     * The context only matters on the first call; later calls ignore it and return the existing
     * instance.
     */
    public static ToastHelper getInstance(Context context) {
        if (null == instance) {
            synchronized (ToastHelper.class) {
                if (null == instance) {
                    instance = new ToastHelper(context);
                }
            }
        }
        return instance;
    }
    public static void showLayout(int layoutId) {
        cancelPrevious(LearnApp.getInstance().getBaseContext());
        currentToast = getInstance(LearnApp.instance.getBaseContext()).makeLayoutToast(LearnApp.instance.getBaseContext(), layoutId, Toast.LENGTH_LONG);
        // Stretches the toast across the top edge of the screen.
        currentToast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        currentToast.show();
    }

    public static void showSafely(String text) {
        // Calls from other threads are posted to the main thread before the toast is built.
        if (TaskDispatcher.isMainThread()) {
            getInstance(LearnApp.getInstance()).showText(text);
        } else {
            TaskDispatcher.runOnMain(() -> getInstance(LearnApp.getInstance()).showText(text));
        }
    }
    public static void showInLowerArea(final Context context, String text) {
        cancelPrevious(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Example: on a display 2000 px high, the toast's top sits 1500 px below the top of the
        // screen.
        int screenHeight = wm.getDefaultDisplay().getHeight();
        currentToast = getInstance(context).makeTextToast(text);
        currentToast.setGravity(Gravity.TOP, 0, screenHeight * 3 / 4);
        currentToast.show();
    }

    public static void showNearTopRes(final Context context, int resourceId) {
        cancelPrevious(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int screenHeight = wm.getDefaultDisplay().getHeight();
        currentToast = getInstance(context).makeTextToast(context.getResources().getString(resourceId));
        // Two fifths of the height: 800 px on a display 2000 px high.
        currentToast.setGravity(Gravity.TOP, 0, screenHeight * 2 / 5);
        currentToast.show();
    }

    /**
     * 距离顶部
     */
    public static void showNearTopText(final Context context, String text) {
        cancelPrevious(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int screenHeight = wm.getDefaultDisplay().getHeight();
        currentToast = getInstance(context).makeTextToast(text);
        currentToast.setGravity(Gravity.TOP, 0, screenHeight * 2 / 5);
        currentToast.show();
    }

    /**
     * Cancels before resolving the string; showText then cancels again before showing.
     */
    public final void showResId(int resourceId) {
        cancelToast();
        showText(context.getResources().getString(resourceId));
    }
    public final void showText(String text) {
        // Null or empty text shows nothing and leaves any current toast on screen.
        if (TextUtils.isEmpty(text)) return;
        cancelToast();
        currentToast = makeTextToast(text);
        currentToast.show();
    }
    /**
     * Runs on the calling thread; unlike showSafely, it does not switch to the main thread.
     */
    public static void postShow(final String msg) {
        getInstance(LearnApp.getInstance()).showText(msg);
    }
    /**
     * Creates the singleton if needed so that later getInstance calls have a context, then cancels
     * the current toast.
     */
    public static void cancelPrevious(Context context) {
        getInstance(context);
        cancelToast();
    }
    public static void showNetworkError() {
        showMessage(LearnApp.getInstance().getApplicationContext(), "网络连接异常");
    }
    @Deprecated
    public static void showNetworkErrorFor(Context context) {
        ToastHelper.showMessage(context, "网络连接异常");
    }
    public static void showNetworkErrorRetry() {
        showMessage(LearnApp.getInstance().getBaseContext(), "网络连接异常，请检查后重试");
    }
    public static void showNetworkErrorRetryFor(Context context) {
        ToastHelper.showMessage(context, "网络连接异常，请检查后重试");
    }
    public static void showOperationFailed() {
        showMessage(LearnApp.getInstance().getApplicationContext(), "操作失败，请稍后重试");
    }
    public static void showOperationFailed(Context context) {
        ToastHelper.showMessage(context, "操作失败，请稍后重试");
    }
    public static void showLoadError() {
        showMessage(LearnApp.getInstance().getApplicationContext(), "加载失败，请稍后重试");
    }
    public static void showLoadError(Context context) {
        ToastHelper.showMessage(context, "加载失败，请稍后重试");
    }
    /**
     * A null response shows nothing; otherwise its message goes through showText, so an empty
     * message is dropped as well.
     */
    public static void showResponseError(ApiResponse responseBean) {
        if(responseBean == null){
            return;
        }
        ToastHelper.showMessage(LearnApp.getInstance(), responseBean.getMsg());
    }

    public static void showResponseError(NetResponseBean responseBean) {
        if(responseBean == null){
            return;
        }
        ToastHelper.showMessage(LearnApp.getInstance(), responseBean.getMsg());
    }

    public static void showResource(int resourceId) {
        ToastHelper.getInstance(LearnApp.getInstance()).showResId(resourceId);
    }

    @Deprecated
    public static void showResourceIn(Context context, int resourceId) {
        ToastHelper.getInstance(context).showResId(resourceId);
    }

    @Deprecated
    public static void showMessage(Context context, String text) {
        ToastHelper.getInstance(context).showText(text);
    }

    /**
     * Instance wrappers over ToastFactory; only makeTextToast uses the stored context, always with
     * a short duration.
     */
    public final Toast makeLayoutToast(Context context, @LayoutRes int layoutId, int duration) {
        return ToastFactory.makeLayoutToast(context, layoutId, duration);
    }
    public final Toast makeViewToast(Context context, View view, int duration) {
        return ToastFactory.makeViewToast(context, view, duration);
    }
    public final Toast makeTextToast(String text) {
        return ToastFactory.makeText(context, text, Toast.LENGTH_SHORT);
    }
}
