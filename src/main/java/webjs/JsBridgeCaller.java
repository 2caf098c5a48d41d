package webjs;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import app.jsbridge.JsBridgeApi;

/**
 * Tells the page about the host's lifecycle over the JS bridge; data is passed as-is.
 * The events are JsBridgeApi's (the page pause/resume CommonWebViewFragment sends as well).
 */
public class JsBridgeCaller implements JsBridgeApi {

    public void notifyPause(BridgeWebView webView, String data, CallBackFunction function) {
        notifyPagePause(webView, data, function);
    }

    public void notifyResume(BridgeWebView webView, String data, CallBackFunction function) {
        notifyPageResume(webView, data, function);
    }
}
