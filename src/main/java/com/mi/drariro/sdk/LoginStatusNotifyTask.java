/*
 * Runnable that delivers one LoginStatus to both of the owning client's login listener sets: the
 * state listeners first, then the status listeners. Null entries are skipped. The sets are read
 * when the task runs, so listeners added after the task was created but before it runs also
 * receive the status.
 */
package com.mi.drariro.sdk;

import com.mi.drariro.sdk.callback.OnLoginStateChangedListener;
import com.mi.drariro.sdk.callback.OnLoginStatusChangedListener;
import com.mi.drariro.sdk.data.LoginStatus;

public class LoginStatusNotifyTask implements Runnable {

    public final ProxyDrariRoClient owner;
    public final LoginStatus status;

    public LoginStatusNotifyTask(final ProxyDrariRoClient client, final LoginStatus status) {
        this.owner = client;
        this.status = status;
    }

    @Override
    public void run() {
        for (OnLoginStateChangedListener listener : owner.loginStateListeners) {
            if (listener == null) {
                continue;
            }
            listener.onLoginStateChanged(status);
        }

        for (OnLoginStatusChangedListener listener : owner.loginStatusListeners) {
            if (listener == null) {
                continue;
            }
            listener.onLoginStatusChanged(status);
        }
    }
}
