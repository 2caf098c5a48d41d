/*
 * Acts as a short-lived entry activity that turns an incoming intent into a URI and passes it to
 * SplashDispatcher, then finishes at once. A SEND intent has its shared text scanned for a URL,
 * which is wrapped as a query parameter in an app-scheme URI. Any other intent is forwarded only
 * when its data URI already uses the app scheme. mIntent holds the intent that dispatchIntent and
 * both handlers read.
 */
package com.zenritec.recite.applink;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zenritec.recite.applink.strategy.SplashDispatcher;
import com.zenritec.recite.utils.ToastHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppLink extends AppCompatActivity {
    public Intent mIntent;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIntent = getIntent();
        if (mIntent != null) {
            dispatchIntent();
        }
        // finish runs whether or not anything was dispatched, so this activity never stays on
        // screen.
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // setIntent keeps getIntent in step with the newest intent before mIntent is read by
            // the handlers.
            setIntent(intent);
            mIntent = intent;
            dispatchIntent();
        }
        finish();
    }

    public final void dispatchIntent() {
        String action = mIntent.getAction();
        if (Intent.ACTION_SEND.equals(action)) {
            handleSharedText();
        } else {
            handleViewIntent();
        }
    }

    public final void handleSharedText() {
        String sharedText = mIntent.getStringExtra(Intent.EXTRA_TEXT);
        if (TextUtils.isEmpty(sharedText)) {
            showUnsupportedToast();
            return;
        }
        // Without the MULTILINE flag, the trailing $ only matches at the end of the input, so a
        // URL followed by other text is not found.
        final String regex = "((https|http|ftp|rtsp|mms)?://)?(([0-9A-Za-z_!~*'().&=+$%-]+: )?" +
                "[0-9a-z_!~*'().&=+$%-]+@)?(([0-9]{1,3}\\.){3}[0-9]{1,3}" +
                "|([0-9A-Za-z_!~*'()-]+\\.)*([0-9A-Za-z][0-9A-Za-z-]{0,61})?[0-9a-z]\\.[a-zA-Z]{2,6})(:[0-9]{1,5})?((/?)|" +
                "(/[0-9A-Za-z_!~*'().;?:@&=+$,%#-]+)+/?)$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern. matcher(sharedText);
        String findUrl = null;
        // If several matches occur, findUrl keeps the last one.
        while (matcher.find()) {
            try {
                findUrl = matcher.group(0);
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
        if (TextUtils.isEmpty(findUrl)) {
            showUnsupportedToast();
            return;
        }
        Uri uri = buildSchemeUri(findUrl);
        new SplashDispatcher().setUri(uri).setContext(this).execute();
    }

    public final void showUnsupportedToast() {
        ToastHelper.showSafely("暂不支持该类型分享");
    }

    public final Uri buildSchemeUri(String url) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("wanmeiwcw")
                .authority("opennative");

        builder.appendPath("read_helper");
        builder.appendQueryParameter("url", url);
        return builder.build();
    }

    public final void handleViewIntent() {
        Uri uri = mIntent.getData();
        if (uri == null) {
            return;
        }
        // Data URIs with any other scheme are dropped silently, without the toast used for
        // unsupported shares.
        if ("wanmeiwcw".equals(uri.getScheme())) {
            new SplashDispatcher().setContext(this).setUri(uri).execute();
        }
    }
}
