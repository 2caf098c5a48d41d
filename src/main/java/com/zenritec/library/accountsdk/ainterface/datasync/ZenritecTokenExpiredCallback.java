/*
 * Listener whose single no-argument method tokenExpried signals an expired token.
 */
package com.zenritec.library.accountsdk.ainterface.datasync;

public interface ZenritecTokenExpiredCallback {
    /**
     * token 过期回调
     */
    void tokenExpried();
}
