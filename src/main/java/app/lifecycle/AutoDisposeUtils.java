package app.lifecycle;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.ScopeProvider;
import com.uber.autodispose.android.ViewScopeProvider;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Ties a reactive chain to a lifecycle: {@code .as(AutoDisposeUtils.bindLifecycle(this))} disposes the
 * subscription when the owner reaches the event that matches the one it was subscribed in (ON_CREATE ->
 * ON_DESTROY, ON_START -> ON_STOP, ON_RESUME -> ON_PAUSE), or when a view is detached from its window.
 */
public final class AutoDisposeUtils {

    private AutoDisposeUtils() {
    }

    public static <T> AutoDisposeConverter<T> bindLifecycle(LifecycleOwner owner) {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner));
    }

    public static <T> AutoDisposeConverter<T> bindLifecycle(View view) {
        return AutoDispose.autoDisposable(ViewScopeProvider.from(view));
    }

    public static <T> AutoDisposeConverter<T> bindLifecycle(ScopeProvider scope) {
        return AutoDispose.autoDisposable(scope);
    }
}
