/*
 * Implements every lifecycle event as a no-op, so subclasses such as WeakActivityCallbacks
 * override only the events they need.
 */
package app.lifecycle;

import android.app.Activity;

public class EmptyActivityCallbacks implements ActivityCallbacks{

    @Override
    public void onActivityCreated(Activity activity) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
