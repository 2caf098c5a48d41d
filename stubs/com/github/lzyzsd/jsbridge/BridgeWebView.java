// Stand-in for JsBridge (lzyzsd; not served by the registry): only what this app calls.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A Tencent X5 WebView with named handlers the page can call (window.WebViewJavascriptBridge.callHandler(name, data,
 * callback)) and a callHandler that calls the page's registered handlers. Page to app goes through a
 * JavascriptInterface; app to page through evaluateJavascript.
 */
public class BridgeWebView extends WebView {
    private static final String PORT = "AndroidJsBridge";
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;var h={},c={},n=0;"
            + "function s(x){return x==null?null:(typeof x=='string'?x:JSON.stringify(x))}"
            + "window.WebViewJavascriptBridge={registerHandler:function(a,f){h[a]=f},"
            + "callHandler:function(a,d,f){var i=null;if(typeof d=='function'){f=d;d=null}if(f){i='cb_'+(++n);c[i]=f}" + PORT + ".send(a,s(d),i)},"
            + "_handleMessageFromNative:function(m){if(m.responseId){var f=c[m.responseId];delete c[m.responseId];if(f)f(m.responseData);return}"
            + "var r=m.callbackId?function(x){" + PORT + ".response(m.callbackId,s(x))}:function(){};var g=h[m.handlerName];if(g)g(m.data,r)}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'))})();";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private long uniqueId;
    private boolean upContentScrolling = true;
    private boolean downContentScrolling = true;
    private float lastTouchY;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Port(), PORT);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /** Defines window.WebViewJavascriptBridge in the current page (no-op if it is there). */
    void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
    }

    /** Whether a drag may move the content up (finger moving up); on by default. */
    public void setEnableUpContentScrolling(boolean enable) {
        upContentScrolling = enable;
    }

    /** Whether a drag may move the content down (finger moving down); on by default. */
    public void setEnableDownContentScrolling(boolean enable) {
        downContentScrolling = enable;
    }

    /** Move events of a drag in a switched-off direction are dropped; everything else passes. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float y = event.getRawY();
        float dy = y - lastTouchY;
        lastTouchY = y;
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && ((dy < 0 && !upContentScrolling) || (dy > 0 && !downContentScrolling))) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) messageHandlers.put(handlerName, handler);
    }

    /** Calls the page's handler handlerName with data; its answer goes to callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                String id = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(id, callBack);
                message.put("callbackId", id);
            }
        } catch (JSONException ignored) {
        }
        sendToPage(message);
    }

    private void sendToPage(JSONObject message) {
        post(() -> {
            injectBridge();
            evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + message + ");", null);
        });
    }

    /** Called by the page on the JavaScript thread; work is moved to the main thread. */
    private final class Port {
        @JavascriptInterface
        public void send(String handlerName, String data, String callbackId) {
            post(() -> {
                BridgeHandler handler = messageHandlers.get(handlerName);
                if (handler == null) return;
                handler.handler(data, responseData -> {
                    if (callbackId == null) return;
                    JSONObject response = new JSONObject();
                    try {
                        response.put("responseId", callbackId);
                        response.put("responseData", responseData);
                    } catch (JSONException ignored) {
                    }
                    sendToPage(response);
                });
            });
        }

        @JavascriptInterface
        public void response(String responseId, String data) {
            post(() -> {
                CallBackFunction function = responseCallbacks.remove(responseId);
                if (function != null) function.onCallBack(data);
            });
        }
    }
}
