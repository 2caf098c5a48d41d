package webjs;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * Tells the page about the host's lifecycle over the JS bridge; data is passed as-is.
 */
public class JsBridgeCaller {

    // handler names not given by any file: named after the member
    public void notifyPause(BridgeWebView webView, String data, CallBackFunction function) {
        webView.callHandler("notifyPause", data, function);
    }

    public void notifyResume(BridgeWebView webView, String data, CallBackFunction function) {
        webView.callHandler("notifyResume", data, function);
    }

    public void notifyAppBackground(BridgeWebView webView, String data, CallBackFunction function) {
        webView.callHandler("notifyAppBackground", data, function);
    }

    public void notifyAppForeground(BridgeWebView webView, String data, CallBackFunction function) {
        webView.callHandler("notifyAppForeground", data, function);
    }
}
