/*
 * Runnable that reports a completed connection, with its connect type, to both of the owning
 * client's listener sets. ProxyDrariRoClient posts it through DrariRoUtils.runOnUI when RealLink
 * signals a connection. Null listeners are skipped.
 */
package com.mi.drariro.sdk;

import com.mi.drariro.sdk.callback.OnConnectStateListener;
import com.mi.drariro.sdk.callback.OnConnectStatusListener;

public class ConnectedNotifyTask implements Runnable{

    public final ProxyDrariRoClient owner;
    /**
     * Type reported by RealLink; the client records 1 as CONNECTED_REAL_NAME.
     */
    public final int connectType;

    public ConnectedNotifyTask(final ProxyDrariRoClient client, final int connectType) {
        this.owner = client;
        this.connectType = connectType;
    }

    @Override
    public void run() {
        for (OnConnectStateListener listener : owner.connectStateListeners) {
            if (listener != null) {
                listener.onConnected(connectType);
            }
        }

        for (OnConnectStatusListener listener : owner.connectStatusListeners) {
            if (listener == null) {
                continue;
            }
            listener.onConnected(connectType);
        }
    }
}
