/*
 * Runnable that tells only the owning client's state listeners that a disconnection is underway,
 * passing the active flag and the exception. Status listeners are not notified, and null entries
 * are skipped.
 */
package com.mi.drariro.sdk;

import com.mi.drariro.sdk.callback.OnConnectStateListener;

import java.io.IOException;

public class DisconnectingNotifyTask implements Runnable {

    public final ProxyDrariRoClient owner;
    public final boolean isActive;
    public final IOException exception;

    public DisconnectingNotifyTask(final ProxyDrariRoClient client, final boolean isActive, final IOException exception) {
        this.owner = client;
        this.isActive = isActive;
        this.exception = exception;
    }

    @Override
    public void run() {
        for (OnConnectStateListener listener : owner.connectStateListeners) {
            if (listener == null) {
                continue;
            }
            listener.onDisconnecting(isActive, exception);
        }
    }
}
