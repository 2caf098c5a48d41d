/*
 * Runnable that tells the owning client's connect listeners that a connection attempt failed. It
 * passes along the captured IOException. Both listener sets are read from the owner when the task
 * runs, and null entries are skipped. State listeners get the raw exception, while status
 * listeners get an error code and a message.
 */
package com.mi.drariro.sdk;

import com.mi.drariro.core.exception.CoreException;
import com.mi.drariro.sdk.callback.OnConnectStateListener;
import com.mi.drariro.sdk.callback.OnConnectStatusListener;

import java.io.IOException;

public class ConnectFailedNotifyTask implements Runnable {
    public final ProxyDrariRoClient owner;
    public final IOException exception;

    public ConnectFailedNotifyTask(final ProxyDrariRoClient client, final IOException exception) {
        this.owner = client;
        this.exception = exception;
    }


    @Override
    public void run() {
        for (OnConnectStateListener listener : owner.connectStateListeners) {
            if (listener == null) {
                continue;
            }
            listener.onConnectFailed(exception);
        }

        for (OnConnectStatusListener listener : owner.connectStatusListeners) {
            if (listener == null) {
                continue;
            }

            // A CoreException supplies its own code and message. Any other IOException, including
            // a null one, is reported with the fixed code -1023 and "connect failed.". The active
            // flag is always false here.
            if (exception instanceof CoreException) {
                CoreException ce = (CoreException) exception;
                listener.onDisconnected(false, ce.getErrorCode(), ce.getMessage());
            }  else {
                // unknown exception.
                listener.onDisconnected(false, -1023, "connect failed.");
            }
        }
    }
}
