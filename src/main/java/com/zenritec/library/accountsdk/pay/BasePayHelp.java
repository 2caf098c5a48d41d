/*
 * Tracks one pending payment (entity, paying activity and callback in public fields that callers
 * or subclasses fill in) and watches the app's activity lifecycle until it ends. Once
 * addTimeoutListener has been called with mCurrentActivity set, the first resume of any activity
 * of the same class as mCurrentActivity logs a step-55 pay record and, if a callback is set, sends
 * it failure 200201. It then unregisters itself and clears all three fields. All other lifecycle
 * events are only logged.
 */
package com.zenritec.library.accountsdk.pay;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecPayCallback;
import com.zenritec.library.accountsdk.bean.ErrorCode;
import com.zenritec.library.accountsdk.bean.FailMessage;
import com.zenritec.library.accountsdk.bean.pay.PayEneity;
import com.zenritec.library.accountsdk.bean.pay.PayStatus;
import com.zenritec.library.accountsdk.modular.pay.PayRepoLogQueue;
import com.zenritec.library.accountsdk.utils.L;

public class BasePayHelp {

    private final String TAG = getClass().getSimpleName();

    public PayEneity mPayEneity;

    public Activity mCurrentActivity;

    public ZenriTecPayCallback mZenriTecPayCallback;

    /**
     * Adds a pay record under the fixed "xiaomiott" tag; with no entity set, product, order,
     * quantity and price are sent as empty strings.
     */
    private void postPayLog(@PayStatus.Step int step, String errorMsg) {
        if (mPayEneity != null) {
            PayRepoLogQueue.addPayRepoLog("xiaomiott", mPayEneity.getProductId(), mPayEneity.getOrderId(), mPayEneity.getQuantity(), step, mPayEneity.getLocalPrice(),
                    errorMsg);
        } else {
            PayRepoLogQueue.addPayRepoLog("xiaomiott", "", "", "", step, "", errorMsg);
        }
    }


    public void addTimeoutListener() {
        // Unregisters first so repeated calls never leave the same callbacks object registered
        // twice.
        removeTimeoutListener();
        try {
            // Registration goes through the paying activity's Application, so with
            // mCurrentActivity null nothing is watched and no failure can be reported; any
            // exception is dropped.
            if (mCurrentActivity != null) {
                mCurrentActivity.getApplication().registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Needs mCurrentActivity to reach the Application, so it must run before that field is
     * cleared; once the field is null, the callbacks stay registered.
     */
    public void removeTimeoutListener() {
        try {
            if (mCurrentActivity != null) {
                mCurrentActivity.getApplication().unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
            }
        } catch (Exception e) {

        }
    }

    /**
     * One shared instance, so register and unregister always refer to the same object.
     */
    private Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            L.v(TAG, "MainActivityCreated.:" + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityStarted(Activity activity) {
            L.v(TAG, "onActivityStarted.:" + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Matches by class, not instance, so a new instance of the paying activity's class
            // also ends the payment.
            if (mCurrentActivity != null && mCurrentActivity.getClass() == activity.getClass()) {
                // the paying activity came back to the front while a payment was pending: report failure
                if (mZenriTecPayCallback != null) {
                    postPayLog(55, ErrorCode.getErrorMsg(200201));
                    FailMessage failMessage = new FailMessage();
                    failMessage.setCode(200201);
                    failMessage.setMessage(ErrorCode.getErrorMsg(200201));
                    mZenriTecPayCallback.onFailure(failMessage);
                }
                // Unregisters before the fields are nulled, since removeTimeoutListener reads
                // mCurrentActivity.
                removeTimeoutListener();
                // After clearing, later resumes fail the class check, so this path reports at most
                // one failure per registration.
                mPayEneity = null;
                mCurrentActivity = null;
                mZenriTecPayCallback = null;
            }
            L.v(TAG, "onActivityResumed.:" + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityPaused(Activity activity) {
            L.v(TAG, "onActivityPaused.:" + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityStopped(Activity activity) {
            L.v(TAG, "onActivityStopped.:" + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            L.v(TAG, "onActivitySaveInstanceState:" + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            L.v(TAG, "onActivityDestroyed.:" + activity.getClass().getSimpleName());
        }
    };

}
