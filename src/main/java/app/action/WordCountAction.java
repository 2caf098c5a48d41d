package app.action;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bus.EventBus2;
import app.event.CloseResultEvent;
import app.link.UrlDispatcher;
import app.navigation.ActivityLauncher;
import com.tencent.smtt.sdk.WebView;

public class WordCountAction extends UrlDispatcher {
    public int wordCount;

    @Override
    public void execute(@NonNull Context mContext, @Nullable WebView mWebView, @NonNull String link) {
        super.execute(mContext, mWebView, link);
        ActivityLauncher.openReviewWordCount(mContext, 1024 * 16, wordCount, 0L);
        EventBus2.getInstance().post(new CloseResultEvent());
    }
}
