/*
 * Dispatcher that starts FeedbackActivity through ActivityStarter.startActivity, passing the
 * context twice, as starter and as the third argument; the web view and url are not read.
 */
package com.zenritec.recite.applink.model;

import android.content.Context;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.action.ActivityStarter;

import com.zenritec.recite.applink.base.ProtocolBaseDispatcher;
import com.zenritec.recite.ui.mine.activity.FeedbackActivity;

/**
 * 打开意见反馈
 */
public class SuggestDispatcher extends ProtocolBaseDispatcher {

    @Override
    public void dispatch(@NonNull Context context, @Nullable WebView view, @NonNull String url) {
        ActivityStarter.startActivity(context, FeedbackActivity.class, context);
    }
}
