/*
 * URL action that, after the inherited UrlDispatcher handling, opens EditUserInfoActivity through
 * the checked launcher.
 */
package app.action;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.link.UrlDispatcher;
import app.navigation.ActivityLauncher;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.ui.mine.activity.EditUserInfoActivity;
import com.tencent.smtt.sdk.WebView;

public class EditUserInfoAction extends UrlDispatcher {


    @Override
    public void execute(@NonNull Context mContext, @Nullable WebView mWebView, @NonNull String link) {
        super.execute(mContext, mWebView, link);
        // Intent and launch both use LearnApp's application context, read once via getInstance()
        // and once via the static instance field, so the launch does not depend on mContext.
        ActivityLauncher.startActivityChecked(LearnApp.getInstance().getApplicationContext(), new Intent(LearnApp.instance.getApplicationContext(),EditUserInfoActivity.class));
    }
}
