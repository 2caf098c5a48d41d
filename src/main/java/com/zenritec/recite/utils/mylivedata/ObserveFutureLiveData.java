/*
 * Hides the value that a LiveData replays to a new observer. Each observer is wrapped together
 * with the version count at the moment it subscribes. The wrapper passes a change on only once
 * setValue has raised the count past that number. The wrappers map links each caller's observer to
 * its wrapper, so removeObserver can find it.
 */
package com.zenritec.recite.utils.mylivedata;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * 只通知订阅之后发生的变化：订阅时已有的值不会回放给新的观察者。
 */
public class ObserveFutureLiveData<T> extends MutableLiveData<T> {

    // Raised by every setValue, before the observers run.
    private int version = 0;

    private final Map<Observer<? super T>, FutureObserver> wrappers = new HashMap<>();

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    /**
     * The settings singletons subscribe from their background executor; LiveData registers only on
     * the main thread, so a call from another thread is posted there.
     */
    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The version is read when the posted call runs, so a value set between the call and
            // that moment is not delivered.
            new Handler(Looper.getMainLooper()).post(() -> observeForever(observer));
            return;
        }
        super.observeForever(wrap(observer));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        FutureObserver wrapper = wrappers.remove(observer);
        if (wrapper == null) {
            wrappers.values().remove(observer);
        }
        super.removeObserver(wrapper != null ? wrapper : observer);
    }

    @Override
    public void setValue(T value) {
        // Raised before super.setValue because the wrappers compare against it while LiveData
        // dispatches. postValue also ends in setValue, so posted values count too.
        version++;
        super.setValue(value);
    }

    private FutureObserver wrap(Observer<? super T> observer) {
        FutureObserver wrapper = new FutureObserver(observer, version);
        wrappers.put(observer, wrapper);
        return wrapper;
    }

    private class FutureObserver implements Observer<T> {
        private final Observer<? super T> observer;
        private final int startVersion;

        FutureObserver(Observer<? super T> observer, int startVersion) {
            this.observer = observer;
            this.startVersion = startVersion;
        }

        @Override
        public void onChanged(T t) {
            // For example, an observer that subscribes at version 3 drops the replay of the
            // current value, since 3 is not greater than 3. The next setValue makes the count 4,
            // and that value is delivered.
            if (version > startVersion) {
                observer.onChanged(t);
            }
        }
    }
}
