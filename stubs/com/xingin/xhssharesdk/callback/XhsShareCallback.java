// Stand-in for the Xiaohongshu share SDK (not served by the registry): only what this app calls.
package com.xingin.xhssharesdk.callback;

public interface XhsShareCallback {
    void onSuccess(String sessionId);

    void onError(String sessionId, int errorCode, String errorMessage, Throwable cause);

    void onError2(String sessionId, int errorCode, int errorSubCode, String errorMessage, Throwable cause);
}
