/*
 * Implements BridgeDelegate with no native handling: every page-state call goes straight back into
 * the page through BridgeWebView.callHandler. The method's own name becomes the JavaScript handler
 * name, the received data is the payload, and the given function carries the page's reply. Neither
 * the class nor its methods are final, so a subclass can override one event and keep the rest
 * forwarded.
 */
package app.jsbridge.delegate;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * Forwards each call unchanged to the page handler of the same name, as WebViewJsHandler does.
 */
public class DefaultBridgeDelegate implements BridgeDelegate {
    /**
     * callHandler finds the page-side handler by this string, so it must match the name the page
     * registers; the same holds for every method below.
     */
    @Override
    public void onHeaderRefresh(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        bridgeWebView.callHandler("onHeaderRefresh", data, function);
    }

    @Override
    public void onFooterRefresh(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        bridgeWebView.callHandler("onFooterRefresh", data, function);
    }

    @Override
    public void onPageStart(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        bridgeWebView.callHandler("onPageStart", data, function);
    }

    @Override
    public void onPageFinish(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        bridgeWebView.callHandler("onPageFinish", data, function);
    }

    @Override
    public void onPageError(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        bridgeWebView.callHandler("onPageError", data, function);
    }

    @Override
    public void onNavigate(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        bridgeWebView.callHandler("onNavigate", data, function);
    }

    @Override
    public void onDialogShow(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        bridgeWebView.callHandler("onDialogShow", data, function);
    }

    @Override
    public void onDialogDismiss(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        bridgeWebView.callHandler("onDialogDismiss", data, function);
    }

    @Override
    public void onPayResult(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        bridgeWebView.callHandler("onPayResult", data, function);
    }
}
