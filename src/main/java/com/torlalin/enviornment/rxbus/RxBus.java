package com.torlalin.enviornment.rxbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Process-wide event bus. {@link #register(Object)} finds the object's {@link Subscribe} methods (its own and
 * inherited ones) and delivers each posted event to every method whose parameter type the event is an
 * instance of, on the thread its {@link ThreadMode} names. Events are not kept: only objects registered at
 * posting time receive them.
 */
public class RxBus {

    private static final String TAG = "RxBus";

    private static volatile RxBus defaultInstance;

    /**
     * The stream every event goes through; {@code subject.onNext(event)} is the same as {@link #post(Object)}.
     */
    public final Subject<Object> subject = PublishSubject.create().toSerialized();

    private final Map<Object, CompositeDisposable> subscriptions = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    public void post(Object event) {
        subject.onNext(event);
    }

    /**
     * Posts from the main thread: at once when called there, otherwise queued on the main looper.
     */
    public void postInMain(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            post(event);
        } else {
            mainHandler.post(() -> post(event));
        }
    }

    public synchronized boolean isRegistered(Object subscriber) {
        return subscriptions.containsKey(subscriber);
    }

    public synchronized void register(final Object subscriber) {
        if (subscriptions.containsKey(subscriber)) {
            return;
        }
        CompositeDisposable disposables = new CompositeDisposable();
        for (Class<?> clazz = subscriber.getClass(); clazz != null && !isSystemClass(clazz); clazz = clazz.getSuperclass()) {
            for (final Method method : clazz.getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null || method.getParameterTypes().length != 1) {
                    continue;
                }
                method.setAccessible(true);
                Observable<?> events = subject.ofType(method.getParameterTypes()[0]);
                switch (subscribe.threadMode()) {
                    case MAIN:
                        events = events.observeOn(AndroidSchedulers.mainThread());
                        break;
                    case NEW_THREAD:
                        events = events.observeOn(Schedulers.newThread());
                        break;
                    default:
                        break;
                }
                disposables.add(events.subscribe(event -> invoke(subscriber, method, event)));
            }
        }
        subscriptions.put(subscriber, disposables);
    }

    public synchronized void unregister(Object subscriber) {
        CompositeDisposable disposables = subscriptions.remove(subscriber);
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * A subscriber that throws is logged and stays subscribed.
     */
    private static void invoke(Object subscriber, Method method, Object event) {
        try {
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            Log.e(TAG, "subscriber " + method + " failed on " + event.getClass().getName(), e.getCause());
        } catch (IllegalAccessException e) {
            Log.e(TAG, "cannot call " + method, e);
        }
    }

    private static boolean isSystemClass(Class<?> clazz) {
        String name = clazz.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.") || name.startsWith("kotlin.");
    }
}
