/*
 * Listens for connectivity-change broadcasts and passes the receiving context and the current
 * connected state, read from NetworkUtils2.isConnected(), to the callback given at construction.
 */
package com.torlalin.netlib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.torlalin.enviornment.utils.NetworkUtils2;

import io.reactivex.functions.BiConsumer;

public class NetWorkChangeReceiver extends BroadcastReceiver {
    private BiConsumer<Context, Boolean> connectivityCallback;

    public NetWorkChangeReceiver(BiConsumer<Context, Boolean> consumer) {
        this.connectivityCallback = consumer;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // With no callback the broadcast is dropped.
            if (connectivityCallback != null) {
                // BiConsumer.accept is declared to throw Exception, so failures from the callback
                // are printed here and onReceive still returns normally.
                try {
                    connectivityCallback.accept(context, NetworkUtils2.isConnected());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
