package base.app.core.web.bridge.method.extra;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * The extra native method set of a bridge web view. In this code base CommonNativeMethod registers
 * the page's handlers (it is created next to this set), so this set adds none of its own.
 */
public class ExtraNativeMethod {

    public BridgeWebView webView;

    public ExtraNativeMethod(BridgeWebView webView) {
        this.webView = webView;
    }
}
