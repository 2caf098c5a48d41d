/*
 * Drives a purchase from the orders screen to the sale page, then plays the page's script by hand.
 * pageCall pushes a message into the page's JavaScript interface and reads back the reply the app
 * evaluates into the page. checkout posts the order straight to the server. The steps depend on
 * each other in order: the user info feeds the order, and the order feeds the pay and check calls.
 * system() unwraps the web view that every shadowOf call here needs, and loadingText reads the
 * dialog that shows the check's outcome.
 */
package com.zenritec.recite.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.vip.MyOrderListActivity;
import com.zenritec.recite.ui.vip.PurchaseLoadingDialog;
import com.zenritec.recite.webview.bridge.CommonBridgeWebViewActivity;
import com.zenritec.recite.webview.bridge.CommonWebViewFragment;

import app.navigation.ActivityLauncher;

import standin.SharedServer;

/**
 * A purchase from the empty order list: the sale page comes from the stand-in; what its script does (the user the
 * app hands it, the order it makes, the pay and check calls) is done here through the page's bridge, as no script
 * runs in this host. WeChat is not installed, and the stand-in finds the order unpaid.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class PurchaseTest extends StandInTestBase {

    @Test
    public void aPurchaseEndsUnpaid() throws Exception {
        String user = MineSteps.signIn("13900003307");
        ActivityLauncher.openMyOrders(RuntimeEnvironment.getApplication());
        MyOrderListActivity orders = MineSteps.open(MyOrderListActivity.class);
        // The empty view's bottom button is what opens the sale page, so the test waits until it
        // exists and is shown before tapping it.
        MineSteps.waitUntil("empty list", () -> orders.mStatusLayout.emptyBottomView != null && orders.mStatusLayout.emptyBottomView.isShown());
        MineSteps.tap(orders.mStatusLayout.emptyBottomView);
        CommonBridgeWebViewActivity page = MineSteps.open(CommonBridgeWebViewActivity.class);
        CommonWebViewFragment fragment = (CommonWebViewFragment) page.fragmentSwitcher.getCurrentFragment();
        // The URL is loaded after the fragment starts; polling until the shadow has recorded one
        // keeps the next line from reading null.
        MineSteps.waitUntil("sale page", () -> shadowOf(system(fragment)).getLastLoadedUrl() != null);
        String loaded = shadowOf(system(fragment)).getLastLoadedUrl();
        // The replace collapses a doubled slash before h5, so a base URL ending in / joined to a
        // path starting with / still matches, e.g. "…/api//h5/app" becomes "…/api/h5/app"; the
        // loaded URL doubles as the failure message.
        assertTrue(loaded, loaded.replace("//h5", "/h5").startsWith(SharedServer.get().url() + "h5/app/sale-vip/index.html"));

        // The getUserinfo reply is a JSON object whose data field is a string; that string goes
        // unchanged into the order as its user.
        JsonObject userInfo = JsonParser.parseString(pageCall(fragment, "getUserinfo", null)).getAsJsonObject();
        JsonObject order = checkout("vip-month", userInfo.get("data").getAsString());
        // With WeChat not installed, the native check answers with a toast instead of opening a
        // payment.
        pageCall(fragment, "wechatNativeCheck", order.toString());
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        // The check by order id: the server finds the order unpaid, so the loading dialog ends on
        // its failure text.
        pageCall(fragment, "refreshUserRightWithCheckId", order.toString());
        MineSteps.waitUntil("order check", () -> "装备开通失败".equals(loadingText(page)));
        // The server's record of the order, keyed by its orderNo, still shows paid as false.
        assertFalse(MineSteps.mine(user).getAsJsonObject("orders").getAsJsonObject(order.get("orderNo").getAsString()).get("paid").getAsBoolean());
    }

    /** Calls a bridge handler as the page's script does; returns the app's answer to the page, if one came. */
    private String pageCall(CommonWebViewFragment fragment, String handler, String data) throws Exception {
        // The object registered on the web view under AndroidJsBridge; its class is only known at
        // run time, so send is reached by reflection.
        Object port = shadowOf(system(fragment)).getJavascriptInterface("AndroidJsBridge");
        Method send = port.getClass().getMethod("send", String.class, String.class, String.class);
        // invoke throws IllegalAccessException when the declaring class is not public, even for a
        // public method, so access is forced here.
        send.setAccessible(true);
        // The callback id ties a reply to this call: handler getUserinfo gives cb_getUserinfo, and
        // a reply is taken only if the last evaluated script contains that id.
        String id = "cb_" + handler;
        send.invoke(port, handler, data, id);
        // Runs whatever the call posted to the main thread, so any reply has already been
        // evaluated when it is read.
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(system(fragment)).getLastEvaluatedJavascript();
        // Null when nothing was evaluated or the last script belongs to another call, which is
        // what a handler without a reply leaves behind.
        if (js == null || !js.contains(id)) return null;
        // The message is the text between the first ( and the last ), e.g. fn({...}) yields the
        // object inside; its responseData must be a string.
        JsonObject message = JsonParser.parseString(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')'))).getAsJsonObject();
        return message.get("responseData").getAsString();
    }

    /** The system web view the page's X5 view holds (no X5 core here). */
    private static android.webkit.WebView system(CommonWebViewFragment fragment) {
        // getView returns the wrapped view; the cast to the platform WebView holds only while no
        // X5 core is loaded.
        return (android.webkit.WebView) fragment.webView.getView();
    }

    /** The page's order for the product, made on the stand-in. */
    private JsonObject checkout(String productId, String userBlob) throws Exception {
        // The same order-create endpoint the page's script posts its form to.
        HttpURLConnection c = (HttpURLConnection) new URL(SharedServer.get().url() + "api/store/sale/common/order/create").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            // Only the user blob is URL-encoded; productId goes in raw, so it must stay free of &
            // and =, as vip-month is.
            out.write(("productId=" + productId + "&user=" + URLEncoder.encode(userBlob, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            // The reply's data object is the order; its orderNo is the key the test later looks up
            // on the server.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /**
     * Null until a PurchaseLoadingDialog has been added and its view created, which keeps the
     * caller's waitUntil polling.
     */
    private static String loadingText(CommonBridgeWebViewActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof PurchaseLoadingDialog && f.getView() != null) {
                return ((TextView) f.getView().findViewById(R.id.tv_content)).getText().toString();
            }
        }
        return null;
    }
}
