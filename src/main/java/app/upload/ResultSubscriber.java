/*
 * Adapts an Rx stream to a ResultCallback. The subscription is kept in the inherited disposable
 * field, and errors reach onFailure with code -1 and no message. onNext and onComplete never call
 * the callback.
 */
package app.upload;

import app.storage.DisposingObserver;
import io.reactivex.disposables.Disposable;

public class ResultSubscriber<T> extends DisposingObserver<T> {

    public ResultCallback<T> callback;

    public ResultSubscriber(ResultCallback<T> callback
    ) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        // Copied into a local so the null check and the call use the same reference.
        ResultCallback<T> callback = this.callback;
        if (callback != null) {
            callback.onFailure(ResultCallback.CODE_NEG_1, null, e);
        }
    }


    @Override
    public void onComplete() {
        super.onComplete();
    }
}
