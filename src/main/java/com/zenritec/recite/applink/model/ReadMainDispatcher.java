/*
 * Dispatcher that opens the main tab screen on the tab tagged "tag_read" through
 * ActivityLauncher.openTabMain, ignoring the web view and url.
 */
package com.zenritec.recite.applink.model;

import android.content.Context;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.navigation.ActivityLauncher;

import com.zenritec.recite.applink.base.ProtocolBaseDispatcher;

/**
 * 跳转精读tab
 */
public class ReadMainDispatcher extends ProtocolBaseDispatcher {

    @Override
    public void dispatch(@NonNull Context context, @Nullable WebView view, @NonNull String url) {
        ActivityLauncher.openTabMain(context,"tag_read");
    }
}
