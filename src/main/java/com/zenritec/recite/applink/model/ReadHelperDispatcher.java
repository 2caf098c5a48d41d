/*
 * Dispatcher that opens UrlHelperDetailActivity on the address held in its own url field.
 */
package com.zenritec.recite.applink.model;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.action.ActivityStarter;
import app.navigation.ActivityLauncher;

import com.zenritec.recite.applink.base.ProtocolBaseDispatcher;
import com.zenritec.recite.ui.helper.UrlHelperDetailActivity;

/**
 * 外部浏览器链接
 */
public class ReadHelperDispatcher extends ProtocolBaseDispatcher {
    public String url;

    @Override
    public void dispatch(@NonNull Context context, @Nullable WebView view, @NonNull String url) {
        // The field, not the url parameter, goes under web_url, and from_browser is always true.
        Intent intent = ActivityStarter.createIntent(context, UrlHelperDetailActivity.class, "web_url", this.url);
        intent.putExtra("from_browser",true);
        ActivityLauncher.startActivityChecked(context,intent);
    }
}
