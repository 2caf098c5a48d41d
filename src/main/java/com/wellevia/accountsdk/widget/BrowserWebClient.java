/*
 * Routes a WebView's page and navigation callbacks into the shared JsBridge singleton, logging
 * each URL. Page start and finish events are logged and then forwarded to JsBridge. Certificate
 * errors are logged and the load is cancelled. Navigation is decided in two overloads: the
 * request-based one asks JsBridge first on Android N and later. The string-based one opens dial
 * links, drops unsupported schemes on newer releases, and only then asks JsBridge before falling
 * back to default loading.
 */
package com.wellevia.accountsdk.widget;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellevia.accountsdk.jsbridge.JsBridge;
import com.wellevia.accountsdk.utils.Logger2;

public class BrowserWebClient extends WebViewClient {

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Logger2.logDebug(url);
        JsBridge.getInstance().onPageFinished(view, url);

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Logger2.logDebug(url);
        JsBridge.getInstance().onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        String content = "onReceivedSslError sslError=" + error.toString();
        Logger2.logInfo("证书问题", content);
        // Cancelling means any page with a certificate error is not loaded; the error is only
        // logged.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // JsBridge gets the first say; if it returns false, the base implementation forwards
            // to the String overload below, so its tel: and scheme checks still apply.
            return JsBridge.getInstance().shouldOverrideUrlLoading(view, request)
                    || super.shouldOverrideUrlLoading(view, request);
        } else {
            return super.shouldOverrideUrlLoading(view, request);
        }

    }

    /**
     * 拦截请求，处理特殊协议
     *
     * @param view 当前WebView
     * @param url  请求地址
     * @return 是否拦截
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger2.logDebug("url = " + url);

        if (TextUtils.isEmpty(url)) {
            // Returning false lets the WebView load the URL itself.
            return false;
        }

        if (url.startsWith("tel:")) {
            // tel: links open the dialer with the number filled in and never reach the page.
            view.getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
            return true;
        }
        // 高于 M 的版本拦截 http、https、yy 以外协议的链接
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (!url.startsWith("http://")
                    && !url.startsWith("https://")
                    && !url.startsWith("yy://")) {
                Logger2.logDebug("shouldOverrideUrlLoading, url = " + url);
                return true; // 标识拦截
            }
        }
        return JsBridge.getInstance().shouldOverrideUrlLoading(view, url)
                || super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
    }
}
