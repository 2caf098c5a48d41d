/*
 * Dispatcher that opens a web page in the app's web view screen with an optional title bar.
 */
package com.zenritec.recite.applink.model;

import android.content.Context;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.navigation.ActivityLauncher;

import com.zenritec.recite.applink.base.ProtocolBaseDispatcher;

/**
 * 打开webView web页面
 */
public class OpenUrlDispatcher extends ProtocolBaseDispatcher {
    public String url;
    public boolean showTitleBar = true;

    @Override
    public void dispatch(@NonNull Context context, @Nullable WebView view, @NonNull String url) {
        // The page comes from the field this.url, not the url parameter; the title bar shows
        // unless showTitleBar was set to false.
        ActivityLauncher.openWebViewTitle(context, this.url, showTitleBar);
    }
}
