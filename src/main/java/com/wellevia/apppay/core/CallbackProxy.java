/*
 * Wraps a caller's callback so that results reach it on the Android main thread. For pay flows it
 * also ends the in-progress payment state once a result arrives. On the main thread the delegate
 * runs at once; on any other thread it is posted to a main-looper Handler and runs later.
 */
package com.wellevia.apppay.core;

import android.os.Handler;
import android.os.Looper;

import com.wellevia.apppay.open.IPaySDKCallback;
import com.wellevia.apppay.utils.PayLog;

public class CallbackProxy <T> implements IPaySDKCallback<T> {
    /**
     * When true, each delivered result also resets PaySdkState's paying flag and clears the
     * callback stored in CallbackManager.
     */
    public boolean payFlow;
    public IPaySDKCallback delegate;

    public CallbackProxy(boolean payFlow, IPaySDKCallback delegate) {
        this.payFlow = payFlow;
        this.delegate = delegate;
    }


    @Override
    public void onError(final int code, final String msg) {
        PayLog.debug("PaySDKCallbackProxy onError");
        // Compares the current thread with the main looper's thread to choose between direct and
        // posted delivery.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            PayLog.debug("PaySDKCallbackProxy main thread");
            if (delegate != null){
                delegate.onError(code,msg);
            }
        }else {
            new Handler(Looper.getMainLooper()).post(new Runnable()
            {
                public void run()
                {
                    if ( delegate != null )
                    {
                        delegate.onError(code, msg);
                    }
                }
            });
        }
        // This runs right after posting, so when called off the main thread the paying flag and
        // stored callback are reset before the delegate has actually run.
        if (payFlow) {
            PaySdkState.getInstance().setPaying(false);
            // 回调置空
            CallbackManager.getInstance().clearCallback();
        }
        // Every error is logged here after delivery, whether or not this is a pay flow.
        PayLog.error("code:" + code + " msg:" + msg);

    }

    @Override
    public void onSuccess(final T result) {
        PayLog.debug("PaySDKCallbackProxy success");
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            PayLog.debug("PaySDKCallbackProxy main thread");
            if (delegate != null){
                delegate.onSuccess(result);
            }
        }else {
            new Handler(Looper.getMainLooper()).post(new Runnable()
            {
                public void run()
                {
                    if ( delegate != null )
                    {
                        delegate.onSuccess(result);
                    }
                }
            });
        }
        // Same reset as in onError, but success is not logged at error level.
        if (payFlow) {
            PaySdkState.getInstance().setPaying(false);
            // 回调置空
            CallbackManager.getInstance().clearCallback();
        }
    }
}
