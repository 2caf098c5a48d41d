package com.torlalin.netlib.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver for time notifications: every broadcast it gets is handed to onTimeTick.
 */
public abstract class TimeNotifyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        onTimeTick();
    }

    public abstract void onTimeTick();
}
