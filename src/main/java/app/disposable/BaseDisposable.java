/*
 * Gives Disposable implementations a teardown that runs at most once and always on the Android
 * main thread. dispose flips an atomic flag, and only the first caller goes on: it runs onDispose
 * directly when already on the main looper, or posts it to the main thread otherwise.
 */
package app.disposable;

import android.os.Looper;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 只释放一次；不在主线程调用时，释放动作转到主线程执行。
 */
public abstract class BaseDisposable implements Disposable {
    /**
     * Set by the first dispose call through compareAndSet, so any repeated or concurrent dispose
     * after it does nothing.
     */
    public final AtomicBoolean disposed = new AtomicBoolean();

    @Override
    public final void dispose() {
        if (disposed.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onDispose();
            } else {
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        onDispose();
                    }
                });
            }
        }
    }

    /**
     * Throws IllegalStateException naming the current thread when called off the main looper;
     * dispose itself never calls it.
     */
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().getName());
        }
    }

    public abstract void onDispose();

    @Override
    public final boolean isDisposed() {
        return disposed.get();
    }
}
