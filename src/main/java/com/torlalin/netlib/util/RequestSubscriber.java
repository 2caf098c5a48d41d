/*
 * Adapts a DefaultSubscriber to a ResponseCallback: errors become onFail calls, while completion,
 * items and subscription go to the superclass.
 */
package com.torlalin.netlib.util;

import com.torlalin.enviornment.common.DefaultSubscriber;

import io.reactivex.disposables.Disposable;

public class RequestSubscriber<T> extends DefaultSubscriber<T> {
    private ResponseCallback<T> mCallback;

    public RequestSubscriber(ResponseCallback<T> callback) {
        mCallback = callback;
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        // The error is not passed to super, and with no callback it is dropped.
        if (mCallback != null) {
            // ERROR is sent as the code, with a null message and the original throwable.
            mCallback.onFail(ResponseCallback.ERROR, null, e);
        }
    }

    @Override
    public void onNext(T t) {
        super.onNext(t);
    }

    @Override
    public void onSubscribe(Disposable s) {
        super.onSubscribe(s);
    }
}
