/*
 * Base activity for the account screens. Each instance joins a shared static list in onCreate and
 * leaves it in onDestroy, so exitApp can finish every listed screen at once. onCreate fixes
 * orientation before super, finishes any instance restored from saved state, and asks
 * shouldContinueCreate before it applies status bar styling and then calls getLayoutId, initViews
 * and initData in that order. The login handlers report to LoginTracker when an app id is given,
 * then notify the callback held by AccountManager.
 */
package com.wellevia.accountsdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellevia.accountsdk.utils.ActivityUtils;
import com.wellevia.accountsdk.utils.AccountManager;
import com.wellevia.accountsdk.utils.DeviceUtils;
import com.wellevia.accountsdk.utils.Logger2;
import com.wellevia.accountsdk.utils.LoginTracker;
import com.wellevia.accountsdk.widget.LoadingDialog2;
import com.wellevia.apppay.utils.StatusBarUtils;

import java.util.ArrayList;

/**
 * 基础 Activity 类。
 */
public abstract class ASBaseActivity extends Activity implements SessionDelegate {

    /**
     * Static, so one list is shared by all subclasses and instances. Entries are added in onCreate
     * and removed in onDestroy or by finishAllActivities.
     */
    protected static ArrayList<ASBaseActivity> activityStack = new ArrayList<ASBaseActivity>();

    protected String tag;
    protected LoadingDialog2 loadingDialog;

    public ASBaseActivity() {
        // Uses the runtime subclass's simple name, so each log line names the concrete screen
        // rather than this base class.
        this.tag = getClass().getSimpleName();
    }

    /**
     * Starting an activity from a context that is not an Activity, such as the application
     * context, needs FLAG_ACTIVITY_NEW_TASK. An Activity context launches into its own task
     * unchanged.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The dialog is created once per activity and reused. Showing is skipped while the activity is
     * finishing or destroyed, because a dialog cannot attach to a dead window.
     */
    protected void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2(this);
        }
        if (!isFinishing() && !isDestroyed() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    protected void hideLoading() {
        if (!isFinishing() && !isDestroyed() && (loadingDialog != null && loadingDialog.isShowing())) {
            loadingDialog.dismiss();
        }
    }

    public void exitApp() {
        finishAllActivities();
    }

    /**
     * finish() does not run onDestroy synchronously, so the loop does not change the list while it
     * iterates. The later onDestroy removals then find nothing to remove.
     */
    protected void finishAllActivities() {
        for (ASBaseActivity activity : activityStack) {
            activity.finish();
        }
        activityStack.clear();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityUtils.fixOrientation(this);
        super.onCreate(savedInstanceState);
        // 被系统重建时直接关闭
        if (null != savedInstanceState) {
            // Returning here skips registration and all view setup, so a restored instance never
            // enters activityStack.
            finish();
            return;
        }
        DeviceUtils.initWindow(this, (Integer) null);
        DeviceUtils.initScreen(this);

        // The activity is registered before the subclass check, so one rejected by
        // shouldContinueCreate stays listed until its onDestroy removes it.
        activityStack.add(this);
        if (!shouldContinueCreate(savedInstanceState)) {
            finish();
            return;
        }
        StatusBarUtils.setFullScreen(this, true);
        StatusBarUtils.setLightStatusBar(this, true);
        Logger2.logInfo(tag, "onCreate");
        int layoutId = getLayoutId();
        // A layout id of 0 or less skips setContentView and leaves the content as it is.
        if (layoutId > 0) {
            setContentView(layoutId);
        }
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        activityStack.remove(this);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        Logger2.logInfo(tag, "onDestroy");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger2.logInfo(tag, "onNewIntent");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger2.logInfo(tag, "onResume");
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger2.logInfo(tag, "onSaveInstanceState");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger2.logInfo(tag, "onStop");
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Only on API 26 are orientation requests from translucent or floating activities dropped,
        // since the platform rejects them on that release.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && ActivityUtils.isTranslucentOrFloating(this)) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * The order is: report to the tracker, finish all listed screens, then pass key to the login
     * callback. The callback still runs while those screens are finishing.
     */
    public void handleLoginSuccess(String sdkAppId, String key) {
        if (!TextUtils.isEmpty(sdkAppId)) {
            LoginTracker.reportLoginSuccess(sdkAppId);
        }
        exitApp();
        if (AccountManager.getInstance().getLoginCallback() != null) {
            AccountManager.getInstance().getLoginCallback().loginSuccess(key);
        }
    }

    /**
     * Unlike success, no screens are finished here. errorCode and errorMsg go only to the tracker,
     * and the callback just gets close().
     */
    public void handleLoginError(String sdkAppId, int errorCode, String errorMsg) {
        if (!TextUtils.isEmpty(sdkAppId)) {
            LoginTracker.reportLoginFailed(sdkAppId, errorCode, errorMsg);
        }
        if (AccountManager.getInstance().getLoginCallback() != null) {
            AccountManager.getInstance().getLoginCallback().close();
        }
    }

}
