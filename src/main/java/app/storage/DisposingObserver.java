/*
 * RxJava observer that keeps the subscription handle it receives in onSubscribe and disposes it
 * when the stream ends with an error or completes. onNext does nothing, so items are dropped
 * unless a subclass overrides it.
 */
package app.storage;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;

/**
 * @Description: 观察者基类
 */
public class DisposingObserver<T> implements Observer<T> {
    public Disposable disposable;

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void onNext(@NonNull T t) {

    }

    @Override
    public void onError(@NonNull Throwable e) {
        // The field is null until onSubscribe runs, and the handle may already be disposed, so
        // both end callbacks check first.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onComplete() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
