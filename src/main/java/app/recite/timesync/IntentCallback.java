/*
 * Single-method callback for a received Intent, which TimeSync passes to IntentReceiver.
 */
package app.recite.timesync;

import android.content.Intent;

public interface IntentCallback {
    void onReceive(Intent intent);
}
