/*
 * Default methods that push named events from native code into the page loaded in a BridgeWebView.
 * Each one passes its data to callHandler under a fixed handler name and hands the page's answer
 * to the given callback. A class that implements the interface gets all of them without overriding
 * anything.
 */
package app.jsbridge;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * The events native code sends to the page through BridgeHandler2 (back/forward, pause/resume,
 * app background/foreground, share). Each calls the page handler of the member's name, as
 * WebViewJsHandler does.
 */
public interface JsBridgeApi {
    /**
     * The page must register the string literal, not the method name. Renaming the method leaves
     * the page side untouched, but changing the literal breaks it.
     */
    default void sendBackEvent(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        bridgeWebView.callHandler("sendBackEvent", data, function);
    }

    default void sendForwardEvent(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        bridgeWebView.callHandler("sendForwardEvent", data, function);
    }

    /**
     * sendPauseEvent and notifyPagePause reach different page handlers, so a page registered for
     * only one misses calls made through the other.
     */
    default void sendPauseEvent(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        bridgeWebView.callHandler("sendPauseEvent", data, function);
    }

    /**
     * Likewise sendResumeEvent and notifyPageResume are separate handler names for the page to
     * register.
     */
    default void sendResumeEvent(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        bridgeWebView.callHandler("sendResumeEvent", data, function);
    }

    default void notifyPageResume(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        bridgeWebView.callHandler("notifyPageResume", data, function);
    }

    default void notifyPagePause(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        bridgeWebView.callHandler("notifyPagePause", data, function);
    }

    default void notifyAppBackground(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        bridgeWebView.callHandler("notifyAppBackground", data, function);
    }

    default void notifyAppForeground(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        bridgeWebView.callHandler("notifyAppForeground", data, function);
    }

    default void notifyShareResult(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        bridgeWebView.callHandler("notifyShareResult", data, function);
    }

    /**
     * Like the rest, this only forwards the data. The effect of the call depends entirely on the
     * page's handler.
     */
    default void callShare(BridgeWebView bridgeWebView, String data, CallBackFunction function) {
        bridgeWebView.callHandler("callShare", data, function);
    }
}
