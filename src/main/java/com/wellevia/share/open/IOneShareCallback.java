/*
 * Callback contract through which a share reports success, cancellation, failure with a message,
 * or an exception.
 */
package com.wellevia.share.open;

/**
 * 分享回调
 */
public interface IOneShareCallback {

    void onShareSucceed(int platform);

    void onShareCancelled(int platform);

    void onShareFailed(int platform, String errMsg);

    void handleShareException(Exception exception);
}
