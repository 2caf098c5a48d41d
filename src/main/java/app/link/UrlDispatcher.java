/*
 * Base for link handlers, which override execute. It carries an argument bundle that is transient
 * and so left out of serialization.
 */
package app.link;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.smtt.sdk.WebView;

import java.io.Serializable;

public abstract class UrlDispatcher implements Serializable {
    public transient Bundle arguments;
    public boolean isInstation(WebView mWebView) {
        // True when a WebView is supplied or the arguments set "instation" to true; false only
        // when neither holds.
        if (!(mWebView != null || (arguments != null && arguments.getBoolean("instation")))) {
          return false;
        }
        return true;
    }
    /**
     * 处理逻辑执行，由子类覆盖
     */
    public void execute(@NonNull final Context mContext,
                        @Nullable WebView mWebView, @NonNull String link) {

    }

    public void addArguments(Bundle bundle) {
        this.arguments = bundle;
    }
}
