/*
 * URL action: execute first runs the inherited UrlDispatcher handling, then calls
 * WordListActivity.start with the caller's context, so the base step always comes before the
 * launch.
 */
package app.action;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.link.UrlDispatcher;
import com.zenritec.recite.ui.collect.WordListActivity;
import com.tencent.smtt.sdk.WebView;

public class OpenWordListAction extends UrlDispatcher {
    @Override
    public void execute(@NonNull Context mContext, @Nullable WebView mWebView, @NonNull String link) {
        super.execute(mContext, mWebView, link);
        WordListActivity.start(mContext);
    }
}
