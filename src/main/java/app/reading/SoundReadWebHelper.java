/*
 * Static placeholders for page-lifecycle callbacks: the page hooks and onViewCreated do nothing,
 * and handleUrlOverride reports every URL as not handled by returning false.
 */
package app.reading;

import android.view.View;

import com.zenritec.recite.ui.soundread.BridgeWebUtil;
import com.tencent.smtt.sdk.WebView;

/**
 * 网页状态回调的默认空实现
 */
public final class SoundReadWebHelper {

    public static void onPageStarted(BridgeWebUtil.WebStateListener webStateListener) {
    }

    public static void onPageFinished(BridgeWebUtil.WebStateListener webStateListener) {
    }

    public static void onPageError(BridgeWebUtil.WebStateListener webStateListener) {
    }

    public static boolean handleUrlOverride(BridgeWebUtil.WebStateListener webStateListener, WebView webView, String url) {
        return false;
    }

    /**
     * Delegates to handleUrlOverride, so a change there changes both methods.
     */
    public static boolean handleUrlOverrideLegacy(BridgeWebUtil.WebStateListener webStateListener, WebView webView, String url) {
        return handleUrlOverride(webStateListener, webView, url);
    }

    public static void onViewCreated(BridgeWebUtil.WebStateListener webStateListener, View rootView) {

    }


}
