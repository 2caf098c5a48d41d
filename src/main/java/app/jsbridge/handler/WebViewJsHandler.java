/*
 * Implements every bridge call by forwarding it unchanged to BridgeWebView.callHandler, using the
 * method's own name as the handler name. No data is built or checked here. The page must register
 * a handler under each exact name for a call to reach it, and the reply arrives later through the
 * given callback.
 */
package app.jsbridge.handler;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class WebViewJsHandler implements JsBridgeHandler {
    @Override
    public void showTransChinese(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        // A null bridgeWebView throws NullPointerException here, as in every other method. data
        // and function are passed on as given.
        bridgeWebView.callHandler("showTransChinese", data, function);
    }

    @Override
    public void switchChineseEnglish(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        bridgeWebView.callHandler("switchChineseEnglish", data, function);
    }

    @Override
    public void passAllWords(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        bridgeWebView.callHandler("passAllWords", data, function);
    }

    @Override
    public void showLevelArticle(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        bridgeWebView.callHandler("showLevelArticle", data, function);
    }

    @Override
    public void switchAnnotation(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        bridgeWebView.callHandler("switchAnnotation", data, function);
    }

    @Override
    public void whetherFinish(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        bridgeWebView.callHandler("whetherFinish", data, function);
    }

    @Override
    public void showWordLight(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        bridgeWebView.callHandler("showWordLight", data, function);
    }

    @Override
    public void getFrequencyLightWord(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        bridgeWebView.callHandler("getFrequencyLightWord", data, function);
    }
}
