/*
 * Declares the six activity lifecycle events a listener receives, each with the activity it
 * concerns.
 */
package app.lifecycle;

import android.app.Activity;

public interface ActivityCallbacks {

    void onActivityCreated(Activity activity);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivityDestroyed(Activity activity);
}
