/*
 * Tests ZenritecWebView started through OperationHelp.showWebView. Each test takes the started
 * intent from the shadow application and builds the page from it. The first checks the title view
 * and the URL handed to the WebView. The second calls the page's JsBridgeWebView, found as a
 * registered JavaScript interface, with a net-error link and checks the named callback is loaded
 * as a javascript: URL. The third calls the bridge from its own looper thread and expects the
 * resulting hint dialog to live on the main looper.
 */
package com.zenritec.library.accountsdk.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.OperationHelp;
import com.zenritec.library.accountsdk.bean.ui.CustomTitle;
import com.zenritec.library.accountsdk.modular.webview.JsBridgeWebView;
import com.zenritec.recite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** A policy link opens the web page under its title (the host's WebView loads nothing). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZenritecWebViewTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void linkOpensPageUnderItsTitle() {
        // The account module is given the application as its context before the page is started.
        AccountHelp.getInstance().mContext = app;
        String url = "https://www.privacy-host.example/privacy.html";
        OperationHelp.getInstance().showWebView(app, url, new CustomTitle("Privacy Policy"), 1);
        Intent started = shadowOf(app).getNextStartedActivity();

        ZenritecWebView page = Robolectric.buildActivity(ZenritecWebView.class, started).setup().get();
        assertEquals("Privacy Policy", ((TextView) page.findViewById(R.id.zenritec_webview_title)).getText().toString());
        // Robolectric's WebView renders nothing, so the shadow's last loaded URL shows what the
        // page asked it to load.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.operation_webview)).getLastLoadedUrl());
    }

    @Test
    public void netErrorLinkCallsThePagesCallbackWithTheLinkAsAString() {
        AccountHelp.getInstance().mContext = app;
        OperationHelp.getInstance().showWebView(app, "https://www.privacy-host.example/privacy.html", new CustomTitle("Privacy Policy"), 1);
        // Same start-up as the first test: the intent recorded by showWebView is replayed into a
        // fully set-up page.
        ZenritecWebView page = Robolectric.buildActivity(ZenritecWebView.class, shadowOf(app).getNextStartedActivity()).setup().get();
        WebView webView = page.findViewById(R.id.operation_webview);

        ((JsBridgeWebView) shadowOf(webView).getJavascriptInterface("zenritec")).openURL("zenritec://neterr?action=neterr", 0, "onNetErr");
        // Idling the main looper runs anything the bridge posted there before the load is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The link comes back as a double-quoted JavaScript string argument to the named callback,
        // with its text unchanged.
        assertEquals("javascript:onNetErr(\"zenritec://neterr?action=neterr\")", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void miniProgramWithoutWechatShowsItsHintOnTheUiThread() throws Exception {
        AccountHelp.getInstance().mContext = app;
        OperationHelp.getInstance().showWebView(app, "https://www.privacy-host.example/privacy.html", new CustomTitle("Privacy Policy"), 1);
        ZenritecWebView page = Robolectric.buildActivity(ZenritecWebView.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The bridge object is the one the page registered on its WebView, so calls on it act on
        // this page.
        JsBridgeWebView bridge = (JsBridgeWebView) shadowOf((WebView) page.findViewById(R.id.operation_webview)).getJavascriptInterface("zenritec");

        // The page's call arrives on the WebView's own bridge thread.
        HandlerThread javaBridge = new HandlerThread("JavaBridge");
        // A started HandlerThread has a looper to post the bridge call to.
        javaBridge.start();
        // The bridge call runs on this thread, as a page call would on the WebView's bridge
        // thread.
        new Handler(javaBridge.getLooper()).post(() -> bridge.openMiniProgram("gh_1", "pages/index", "0"));
        // Runs the posted call on the bridge thread's looper before the thread is stopped.
        shadowOf(javaBridge.getLooper()).idle();
        javaBridge.quit();
        // Runs whatever the bridge posted to the main thread, where the hint dialog is meant to be
        // shown.
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestAlertDialog returns the last AlertDialog created in the test.
        AlertDialog hint = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(hint.isShowing());
        // A dialog shown from the bridge thread would carry that thread's looper in its window's
        // handler; matching the main looper shows it was shown on the UI thread.
        assertEquals(Looper.getMainLooper(), hint.getWindow().getDecorView().getHandler().getLooper());
    }
}
