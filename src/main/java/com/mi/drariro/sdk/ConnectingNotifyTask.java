/*
 * Runnable that tells both of the owning client's listener sets that a connection is in progress.
 * It logs the thread it runs on between the two loops. Status listeners also receive a connect
 * type that is computed when the task runs.
 */
package com.mi.drariro.sdk;

import com.mi.drariro.sdk.callback.OnConnectStateListener;
import com.mi.drariro.sdk.callback.OnConnectStatusListener;

import logging.LogProvider;
import text.TextBuilder2;

public class ConnectingNotifyTask implements Runnable {
    public final ProxyDrariRoClient owner;

    public ConnectingNotifyTask(final ProxyDrariRoClient client) {
        this.owner = client;
    }

    @Override
    public void run() {
        for (OnConnectStateListener listener : owner.connectStateListeners) {
            if (listener != null) {
                listener.onConnecting();
            }
        }
        LogProvider.get(owner.options).i("ProxyDrariRoClient", TextBuilder2.newBuilder("notifyOnConnecting...current thread:")
                .append(Thread.currentThread()).toString());

        for (OnConnectStatusListener listener : owner.connectStatusListeners) {
            if (listener == null) {
                continue;
            }
            // Type is 1 when RealLink's realNameState is 1 at run time, otherwise 2.
            listener.onConnecting(owner.isRealNameConnected() ? 1 : 2, false);
        }
    }
}
