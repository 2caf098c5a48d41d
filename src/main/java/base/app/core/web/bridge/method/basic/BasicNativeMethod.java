package base.app.core.web.bridge.method.basic;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * The basic native method set of a bridge web view. In this code base CommonNativeMethod registers
 * the page's handlers (it is created next to this set), so this set adds none of its own.
 */
public class BasicNativeMethod {

    public BridgeWebView webView;

    public BasicNativeMethod(BridgeWebView webView) {
        this.webView = webView;
    }
}
