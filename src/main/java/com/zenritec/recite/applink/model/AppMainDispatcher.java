/*
 * Dispatcher that opens the main tab screen through ActivityLauncher.openTabMain with a null tab
 * tag, ignoring the web view and url it receives.
 */
package com.zenritec.recite.applink.model;

import android.content.Context;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.navigation.ActivityLauncher;

import com.zenritec.recite.applink.base.ProtocolBaseDispatcher;

public class AppMainDispatcher extends ProtocolBaseDispatcher {

    @Override
    public void dispatch(@NonNull Context context, @Nullable WebView view, @NonNull String url) {
        ActivityLauncher.openTabMain(context,null);
    }
}
