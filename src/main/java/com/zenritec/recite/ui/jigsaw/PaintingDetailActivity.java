package com.zenritec.recite.ui.jigsaw;

import android.os.Bundle;
import android.text.TextUtils;

import collect.FamousPic;

import com.zenritec.recite.R;
import com.zenritec.recite.webview.bridge.CommonBridgeWebViewActivity;
import com.zenritec.recite.webview.bridge.ObservableBridgeWebView;

import app.navigation.ActivityLauncher;

/**
 * Detail page of one collected painting, shown in a web view. The extras come from
 * ActivityLauncher.openPaintingDetail: the page address under WEB_VIEW_URL, the two names, the
 * picture and its id.
 */
public class PaintingDetailActivity extends CommonBridgeWebViewActivity {

    // Set by PaintingDetailActivity_ViewBinding.
    ObservableBridgeWebView mWebView;

    public String url;
    public String nameEn;
    public String nameCn;
    public FamousPic paintingEntity;
    public long paintingId;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_painting_detail_bridge_web;
    }

    /**
     * This layout has no fragment container, so the page is loaded into its own web view instead
     * of through the parent's fragment.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString(ActivityLauncher.WEB_VIEW_URL);
            nameEn = bundle.getString("name_en");
            nameCn = bundle.getString("name_cn");
            paintingEntity = (FamousPic) bundle.getSerializable("paintingEntity");
            paintingId = bundle.getLong("paintingId");
        }
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }
}
