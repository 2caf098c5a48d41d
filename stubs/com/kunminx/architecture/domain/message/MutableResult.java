// Stand-in for UnPeek-LiveData (KunMinX; not served by the registry): only what this app calls.
package com.kunminx.architecture.domain.message;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * A LiveData for one-off results: an observer gets only the values set after it subscribed, never the
 * one already held ("no sticky replay"). With allowNullValue false, null values are dropped.
 */
public class MutableResult<T> extends MutableLiveData<T> {
    private int version;
    private boolean allowNullValue = true;
    private final Map<Observer<? super T>, Observer<T>> wrappers = new HashMap<>();

    public MutableResult() {
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Observer<T> wrapper = wrappers.remove(observer);
        super.removeObserver(wrapper != null ? wrapper : observer);
    }

    private Observer<T> wrap(Observer<? super T> observer) {
        final int since = version;
        Observer<T> wrapper = value -> {
            if (version > since) observer.onChanged(value);
        };
        wrappers.put(observer, wrapper);
        return wrapper;
    }

    @Override
    public void setValue(T value) {
        if (value == null && !allowNullValue) return;
        version++;
        super.setValue(value);
    }

    @Override
    public void postValue(T value) {
        if (value == null && !allowNullValue) return;
        super.postValue(value);
    }

    public static class Builder<T> {
        private boolean allowNullValue = true;

        public Builder<T> setAllowNullValue(boolean allowNullValue) {
            this.allowNullValue = allowNullValue;
            return this;
        }

        public MutableResult<T> create() {
            MutableResult<T> result = new MutableResult<>();
            result.allowNullValue = allowNullValue;
            return result;
        }
    }
}
