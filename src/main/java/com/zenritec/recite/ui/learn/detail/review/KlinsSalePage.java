/*
 * Opens the Collins tab of the purchase web page by writing its URL into this activity's own
 * intent before the web view activity starts.
 */
package com.zenritec.recite.ui.learn.detail.review;

import android.os.Bundle;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.webview.bridge.CommonBridgeWebViewActivity;

import app.navigation.ActivityLauncher;

/**
 * 柯林斯购买页：练习场的柯林斯练习没有权限时打开，展示购买页的柯林斯标签（与 PurchaseDialog 的 collins 标签同一地址）.
 */
public class KlinsSalePage extends CommonBridgeWebViewActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current time in milliseconds makes each URL different. The extra is set before
        // super.onCreate so it is already in the intent when the base activity's onCreate runs.
        getIntent().putExtra(ActivityLauncher.WEB_VIEW_URL, LearnApp.AppUrls.PURCHASE_COLLINS_SMART_DERIVATIVE + "?time = " + TimeUtils.getNowMillis()
                + "&business_source=gym&type=mean&tabId=0#/");
        super.onCreate(savedInstanceState);
    }
}
