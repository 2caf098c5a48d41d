/*
 * Registers lifecycle listeners with a context that implements LifecycleRegistrar, holding each
 * listener only through a weak reference. register unwraps one ContextWrapper layer if needed and
 * hands the registrar a WeakActivityCallbacks wrapper. Each event on that wrapper forwards to the
 * listener while it is still reachable. Once the listener has been collected, the next event makes
 * the wrapper unregister itself from the activity that delivered it.
 */
package app.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.ref.WeakReference;

import com.facebook.common.internal.Preconditions;

public class LifecycleHelper {

    public static void register(ActivityCallbacks callbacks, Context context) {
        // Unwraps a single ContextWrapper layer, so a registrar nested two wrappers deep is not
        // reached.
        if (!(context instanceof LifecycleRegistrar) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }

        // If neither the context nor its base context is a registrar, the call returns without
        // registering anything.
        if (context instanceof LifecycleRegistrar) {
            ((LifecycleRegistrar) context).registerCallbacks(new WeakActivityCallbacks(callbacks));
        }
    }

    public static class WeakActivityCallbacks extends EmptyActivityCallbacks {

        /**
         * Weak so that registration alone does not keep the listener alive.
         */
        public final WeakReference<ActivityCallbacks> callbackRef;

        public WeakActivityCallbacks(ActivityCallbacks callbacks) {
            callbackRef = new WeakReference<>(callbacks);
        }

        @Override
        public void onActivityCreated(Activity activity) {
            ActivityCallbacks callbacks = getCallbacks(activity);
            if (callbacks != null) {
                callbacks.onActivityCreated(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            ActivityCallbacks callbacks = getCallbacks(activity);
            if (callbacks != null) {
                callbacks.onActivityStarted(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            ActivityCallbacks callbacks = getCallbacks(activity);
            if (callbacks != null) {
                callbacks.onActivityResumed(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            ActivityCallbacks callbacks = getCallbacks(activity);
            if (callbacks != null) {
                callbacks.onActivityPaused(activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            ActivityCallbacks callbacks = getCallbacks(activity);
            if (callbacks != null) {
                callbacks.onActivityStopped(activity);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ActivityCallbacks callbacks = getCallbacks(activity);
            if (callbacks != null) {
                callbacks.onActivityDestroyed(activity);
            }
        }

        /**
         * Returns the listener, or null once it has been collected; in that case the wrapper
         * removes itself from the activity, which must be a LifecycleRegistrar or checkArgument
         * throws IllegalArgumentException. Each event method skips forwarding when this returns
         * null.
         */
        public final ActivityCallbacks getCallbacks(final Activity activity) {
            ActivityCallbacks callbacks = callbackRef.get();
            if (callbacks == null) {
                // 回调已被回收，注销自身
                Preconditions.checkArgument(activity instanceof LifecycleRegistrar);
                ((LifecycleRegistrar) activity).unregisterCallbacks(this);
            }
            return callbacks;
        }
    }
}
