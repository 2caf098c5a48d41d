// Stand-in for the Xiaohongshu share SDK (not served by the registry): only what this app calls.
package com.xingin.xhssharesdk.callback;

public interface XhsShareRegisterCallback {
    void onSuccess();

    void onError(int errorCode, String message, Exception exception);
}
