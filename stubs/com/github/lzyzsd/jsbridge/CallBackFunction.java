// Stand-in for JsBridge (lzyzsd; not served by the registry): only what this app calls.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
