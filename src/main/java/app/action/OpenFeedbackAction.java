/*
 * URL action that, after the inherited UrlDispatcher handling, starts Feedback2Activity through
 * ActivityStarter, passing the caller's context both to build the intent and to launch it.
 */
package app.action;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.link.UrlDispatcher;
import com.zenritec.recite.ui.mine.activity.Feedback2Activity;
import com.tencent.smtt.sdk.WebView;

/**
 * 意见反馈
 */
public class OpenFeedbackAction extends UrlDispatcher {
    @Override
    public void execute(@NonNull Context mContext, @Nullable WebView mWebView, @NonNull String link) {
        super.execute(mContext, mWebView, link);
        ActivityStarter.startActivity(mContext, Feedback2Activity.class, mContext);
    }
}
