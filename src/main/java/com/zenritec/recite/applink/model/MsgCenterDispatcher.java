/*
 * Dispatcher that starts MessageCenterActivity through ActivityStarter.startActivity, passing the
 * context twice, as starter and as the third argument; the web view and url are not read.
 */
package com.zenritec.recite.applink.model;

import android.content.Context;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.action.ActivityStarter;

import com.zenritec.recite.applink.base.ProtocolBaseDispatcher;
import com.zenritec.recite.ui.tabmain.MessageCenterActivity;

/**
 * 打开消息通知页面
 */
public class MsgCenterDispatcher extends ProtocolBaseDispatcher {

    @Override
    public void dispatch(@NonNull Context context, @Nullable WebView view, @NonNull String url) {
        ActivityStarter.startActivity(context, MessageCenterActivity.class, context);
    }
}
