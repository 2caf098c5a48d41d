package com.zenritec.library.accountsdk.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenritec.library.accountsdk.ainterface.SilentNotify;

/**
 * Local receiver of the library's silent-mode action; passes it to the registered listener.
 */
public class SilentModelReceiver extends BroadcastReceiver {
    private final SilentNotify silentNotify;

    public SilentModelReceiver(SilentNotify silentNotify) {
        this.silentNotify = silentNotify;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (silentNotify != null) {
            silentNotify.onSilentChanged();
        }
    }
}
