package com.zenritec.recite.webview.bridge;

/**
 * Static-only, with no state; calling it has no effect.
 */
public final class ScrollOffsetHelper {
    // Default handling of an offset change: does nothing
    public static void onOffsetChanged(ObservableBridgeWebView.ScrollListener scrollListener,float yOffset) {
    }
}
