/*
 * URL action that, after the inherited UrlDispatcher handling, calls
 * ActivityLauncher.openReviewWordCount and only then posts CloseResultEvent on RxBus.
 */
package app.action;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlalin.enviornment.rxbus.RxBus;
import app.event.CloseResultEvent;
import app.link.UrlDispatcher;
import app.navigation.ActivityLauncher;
import com.tencent.smtt.sdk.WebView;

public class WordCountAction extends UrlDispatcher {
    public int wordCount;

    @Override
    public void execute(@NonNull Context mContext, @Nullable WebView mWebView, @NonNull String link) {
        super.execute(mContext, mWebView, link);
        // The second argument is 16 × 1024 = 16384; wordCount is 0 unless set before execute runs.
        ActivityLauncher.openReviewWordCount(mContext, 1024 * 16, wordCount, 0L);
        RxBus.getDefault().post(new CloseResultEvent());
    }
}
