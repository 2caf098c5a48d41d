package app.recite.timesync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands every broadcast it is registered for to its callback.
 */
public class IntentReceiver extends BroadcastReceiver {
    private final IntentCallback callback;

    public IntentReceiver(IntentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        callback.onReceive(intent);
    }
}
