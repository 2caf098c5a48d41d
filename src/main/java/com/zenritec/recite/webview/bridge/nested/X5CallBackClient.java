/*
 * Implements the X5 WebView callback client by passing each of its seven touch, intercept,
 * dispatch and scroll callbacks straight to the matching super_ method of the one WebView given at
 * construction. Results come back unchanged, and the View argument each callback receives is not
 * used.
 */
package com.zenritec.recite.webview.bridge.nested;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewCallbackClient;

/**
 * Hands the X5 kernel's touch and scroll callbacks back to the WebView's own handling (its
 * super_* methods), so the view's scrolling keeps working with the kernel in place.
 */
public class X5CallBackClient implements WebViewCallbackClient {

    /**
     * The WebView whose super_ methods receive every forwarded callback; fixed for the life of
     * this client.
     */
    private final WebView webView;

    public X5CallBackClient(WebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event, View view) {
        // The arguments pass through unchanged and the view parameter is dropped; the same holds
        // for the other forwarding methods below.
        return webView.super_onTouchEvent(event);
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view) {
        return webView.super_overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event, View view) {
        return webView.super_dispatchTouchEvent(event);
    }

    @Override
    public void computeScroll(View view) {
        webView.super_computeScroll();
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
        webView.super_onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event, View view) {
        return webView.super_onInterceptTouchEvent(event);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt, View view) {
        webView.super_onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public void invalidate() {
    }
}
