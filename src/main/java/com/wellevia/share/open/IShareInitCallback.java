/*
 * Two outcomes; a failure carries a reason string.
 */
package com.wellevia.share.open;

/**
 * Result of OneShareAPI.init.
 */
public interface IShareInitCallback {

    void onInitSucceed();

    void onInitFailed(String reason);
}
