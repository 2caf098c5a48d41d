/*
 * Dispatcher that starts MyInspirationActivity through ActivityStarter.startActivity, passing the
 * context both as the starting context and as the third argument; the web view and url are not
 * read.
 */
package com.zenritec.recite.applink.model;

import android.content.Context;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.action.ActivityStarter;

import com.zenritec.recite.applink.base.ProtocolBaseDispatcher;
import com.zenritec.recite.ui.learn.wordmnemonic.detail.MyInspirationActivity;

/**
 * 打开记忆联想记忆页面
 */
public class MnemonicDispatcher extends ProtocolBaseDispatcher {
    @Override
    public void dispatch(@NonNull Context context, @Nullable WebView view, @NonNull String url) {
        ActivityStarter.startActivity(context, MyInspirationActivity.class, context);
    }
}
