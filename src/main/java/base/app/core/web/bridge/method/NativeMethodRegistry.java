package base.app.core.web.bridge.method;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.webview.bridge.nativemethod.common.CommonNativeMethod;

/**
 * Creates the native method sets of one bridge web view. The constructor calls initNativeMethods,
 * where a page registers its sets and keeps the common one in nativeMethod.
 */
public abstract class NativeMethodRegistry {

    public CommonNativeMethod nativeMethod;

    public NativeMethodRegistry(BridgeWebView webView, BaseActivity activity) {
        initNativeMethods(webView, activity);
    }

    public abstract void initNativeMethods(BridgeWebView webView, BaseActivity activity);
}
