/*
 * Forwards the X5 kernel's touch, over-scroll, scroll-change and compute-scroll callbacks
 * one-to-one to the single WebViewCallbackClient given at construction. Each boolean it returns
 * goes back unchanged, so that client decides every outcome.
 */
package x5;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension;
import com.tencent.smtt.sdk.WebViewCallbackClient;

/**
 * X5 client extension that passes the kernel's touch and scroll events to a WebViewCallbackClient.
 */
public class X5ClientExtension extends ProxyWebViewClientExtension {

    /**
     * Set once and never replaced; if it is null, the first overridden callback throws
     * NullPointerException.
     */
    private final WebViewCallbackClient callbackClient;

    public X5ClientExtension(WebViewCallbackClient callbackClient) {
        this.callbackClient = callbackClient;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event, View view) {
        // The client's boolean goes straight back to the kernel, and no default handling runs
        // here.
        return callbackClient.onInterceptTouchEvent(event, view);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event, View view) {
        return callbackClient.onTouchEvent(event, view);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event, View view) {
        return callbackClient.dispatchTouchEvent(event, view);
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view) {
        // All ten arguments pass through in the same order, including the view the kernel
        // reported.
        return callbackClient.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent, view);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt, View view) {
        callbackClient.onScrollChanged(l, t, oldl, oldt, view);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
        callbackClient.onOverScrolled(scrollX, scrollY, clampedX, clampedY, view);
    }

    @Override
    public void computeScroll(View view) {
        callbackClient.computeScroll(view);
    }
}
