/*
 * Receives a single boolean saying whether the connection-pool cleanup succeeded.
 */
package com.zenritec.library.accountsdk.net.dnsinterface;

/**
 * Result of HttpClientUtil.cleanConnectPool.
 */
public interface CleanConnectCallback {
    void cleanFinish(boolean isSuccess);
}
