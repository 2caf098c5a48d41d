// Stand-in for the Tencent QQ open SDK (not served by the registry): only what this app calls.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
