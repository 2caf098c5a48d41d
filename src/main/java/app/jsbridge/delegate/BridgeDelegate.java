package app.jsbridge.delegate;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * The page-state calls BridgeHandler2 forwards: page start, finish and error, header and footer
 * refresh, navigation, dialogs and payment results; data is the payload and function receives the reply.
 */
public interface BridgeDelegate {
    void onHeaderRefresh(BridgeWebView bridgeWebView, String data, CallBackFunction function);

    void onFooterRefresh(BridgeWebView bridgeWebView, String data, CallBackFunction function);

    void onPageStart(BridgeWebView bridgeWebView, String data, CallBackFunction function);

    void onPageFinish(BridgeWebView bridgeWebView, String data, CallBackFunction function);

    void onPageError(BridgeWebView bridgeWebView, String data, CallBackFunction function);

    void onNavigate(BridgeWebView bridgeWebView, String data, CallBackFunction function);

    void onDialogShow(BridgeWebView bridgeWebView, String data, CallBackFunction function);

    void onDialogDismiss(BridgeWebView bridgeWebView, String data, CallBackFunction function);

    void onPayResult(BridgeWebView bridgeWebView, String data, CallBackFunction function);
}
