/*
 * Forwards each received broadcast to the TimeChangeNotify given at construction and ignores the
 * context and intent. Any action the receiver is registered for therefore triggers onTimeChanged.
 */
package com.zenritec.library.accountsdk.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenritec.library.accountsdk.ainterface.TimeChangeNotify;

/**
 * Local receiver of the library's time-changed action; passes it to the registered listener.
 */
public class TimeChangeReceiver extends BroadcastReceiver {
    private final TimeChangeNotify timeChangeNotify;

    public TimeChangeReceiver(TimeChangeNotify timeChangeNotify) {
        this.timeChangeNotify = timeChangeNotify;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null listener makes the receiver do nothing instead of throwing.
        if (timeChangeNotify != null) {
            timeChangeNotify.onTimeChanged();
        }
    }
}
