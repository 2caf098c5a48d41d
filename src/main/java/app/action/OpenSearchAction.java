/*
 * URL action: execute first runs the inherited UrlDispatcher handling, then hands the caller's
 * context to ActivityLauncher.openLifeWord, so the base step always comes before the launch.
 */
package app.action;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.link.UrlDispatcher;
import app.navigation.ActivityLauncher;
import com.tencent.smtt.sdk.WebView;

public class OpenSearchAction extends UrlDispatcher {
    @Override
    public void execute(@NonNull Context mContext, @Nullable WebView mWebView, @NonNull String link) {
        super.execute(mContext, mWebView, link);
        ActivityLauncher.openLifeWord(mContext);
    }
}
