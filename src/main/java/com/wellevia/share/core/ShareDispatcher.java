/*
 * Turns a channel's outcome into a call on the IOneShareCallback of the action currently in
 * ShareActionHolder, then closes the share page. Each notifier logs, reads the action at call
 * time, and skips the callback when the action or its callback is null. Every notifier ends in
 * finish, so two notifications for one share still close the page only once.
 */
package com.wellevia.share.core;

import android.app.Activity;

import com.wellevia.share.open.IOneShareCallback;
import com.wellevia.share.open.ShareAction;
import com.wellevia.share.utils.ShareLogger;

/**
 * Delivers a channel's result to the callback of the share in progress and closes the share page.
 */
public enum ShareDispatcher {
    INSTANCE;

    private static final String TAG = "OneShareAPI";

    public void notifySuccess(Activity activity) {
        ShareAction action = ShareActionHolder.INSTANCE.getShareAction();
        ShareLogger.log(TAG, "share succeed");
        // The callback receives the action's platform id, for example 2 for a WeChat chat share.
        if (action != null && action.getCallBack() != null) {
            action.getCallBack().onShareSucceed(action.getPlatformId());
        }
        finish(activity);
    }

    public void notifyCancel(Activity activity) {
        ShareAction action = ShareActionHolder.INSTANCE.getShareAction();
        ShareLogger.log(TAG, "share cancelled");
        if (action != null && action.getCallBack() != null) {
            action.getCallBack().onShareCancelled(action.getPlatformId());
        }
        finish(activity);
    }

    public void notifyFailure(Activity activity, String message) {
        ShareAction action = ShareActionHolder.INSTANCE.getShareAction();
        ShareLogger.log(TAG, "share failed: " + message);
        if (action != null && action.getCallBack() != null) {
            action.getCallBack().onShareFailed(action.getPlatformId(), message);
        }
        finish(activity);
    }

    /**
     * A failure caused by an exception goes to the callback's handleShareException.
     */
    public void notifyFailure(Activity activity, String message, Exception exception) {
        ShareAction action = ShareActionHolder.INSTANCE.getShareAction();
        ShareLogger.log(TAG, "share failed: " + message + " " + exception);
        // This overload reports through handleShareException, not onShareFailed. A null exception
        // is replaced by a new Exception carrying the message.
        IOneShareCallback callBack = action != null ? action.getCallBack() : null;
        if (callBack != null) {
            callBack.handleShareException(exception != null ? exception : new Exception(message));
        }
        finish(activity);
    }

    /**
     * The share stopped without a result (it is started again later): only the page closes.
     */
    public void onShareInterrupted(Activity activity) {
        ShareLogger.log(TAG, "share interrupted");
        finish(activity);
    }

    private void finish(Activity activity) {
        // Only a OneShareActivity is closed, and one already finishing is left alone. Channels may
        // therefore pass any activity, and repeated notifications do not call finish twice.
        if (activity instanceof OneShareActivity && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
