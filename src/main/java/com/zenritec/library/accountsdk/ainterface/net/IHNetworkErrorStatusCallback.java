/*
 * Callback receiving a single network error status, an int limited to IHNetworkErrorStatus.Status.
 */
package com.zenritec.library.accountsdk.ainterface.net;

import com.zenritec.library.accountsdk.bean.net.IHNetworkErrorStatus;

public interface IHNetworkErrorStatusCallback {
    public void networkErrorStatus(@IHNetworkErrorStatus.Status int status);
}
