/*
 * Receives the result of the login screen started by LoginResultTask and wakes that task's waiting
 * thread, handing the result over through a shared DataAction and a one-byte flag array.
 */
package com.xiaomi.gamecenter.appjoint.utils;

import com.xiaomi.gamecenter.appjoint.ui.ActionTransfor;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

public final class LoginActionCallback implements ActionTransfor.ActionTransferCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ActionTransfor.DataAction action;
    public final LoginResultTask owner;
    public final byte[] waitLock;

    public LoginActionCallback(LoginResultTask owner, ActionTransfor.DataAction action, byte[] waitLock) {
        this.owner = owner;
        this.action = action;
        this.waitLock = waitLock;
    }

    @Override
    public final void onAction(ActionTransfor.DataAction result) {
        if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 1437, new Class[]{ActionTransfor.DataAction.class}, Void.TYPE).isSupported) {
            // The result is copied into the action the task reads before the flag is raised, so
            // the woken thread sees the finished data.
            this.action.copyFrom(result);
            synchronized (this.waitLock) {
                // The flag is set under the lock, so the wake-up is not lost even if this runs
                // before the task starts waiting, because the task's loop checks the flag before
                // it waits.
                this.waitLock[0] = 1;
                this.waitLock.notifyAll();
            }
        }

    }
}
