/*
 * Runnable that reports a final disconnection to both of the owning client's listener sets.
 * ProxyDrariRoClient posts it on the UI thread when RealLink disconnects with no retry planned.
 * The isActive flag and the exception come from that callback unchanged, and null listeners are
 * skipped.
 */
package com.mi.drariro.sdk;

import com.mi.drariro.core.exception.CoreException;
import com.mi.drariro.sdk.callback.OnConnectStateListener;
import com.mi.drariro.sdk.callback.OnConnectStatusListener;

import java.io.IOException;

public class DisconnectedNotifyTask implements Runnable {

    public final ProxyDrariRoClient owner;
    public final boolean isActive;
    public final IOException exception;

    public DisconnectedNotifyTask(final ProxyDrariRoClient client, final boolean isActive, final IOException exception) {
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

            listener.onDisconnected(isActive, exception);

        }

        for (OnConnectStatusListener listener : owner.connectStatusListeners) {
            if (listener == null) {
                continue;
            }
            // Status listeners need a numeric code. A CoreException supplies its own code and
            // message; any other IOException, including a null one, maps to the fixed code -1003
            // and "connect error".
            if (exception instanceof CoreException) {
                CoreException ce = (CoreException) exception;
                listener.onDisconnected(isActive, ce.getErrorCode(), ce.getMessage());
            } else {
                // unknown exception.
                listener.onDisconnected(isActive, -1003, "connect error");
            }
        }

    }
}
