/*
 * Web container view. It builds a full-size white inner layout that holds a BridgeWebView, an
 * ErrorView stacked over it with the same layout params, and a thin horizontal progress bar, then
 * lets subclasses add children through initChildViews. Navigation helpers return early once
 * destroyWebView has released the WebView. showWebView and showError switch which of the page and
 * the error view is visible. The class registers itself as the ErrorView listener, so error-view
 * callbacks reach the subclass.
 */
package com.wellevia.accountsdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.wellevia.accountsdk.jsbridge.BridgeWebView;
import com.wellevia.accountsdk.utils.DeviceUtils;
import com.wellevia.accountsdk.utils.LogUtils;

/**
 * 适配webView的基类
 */
public abstract class AbstractBrower extends RelativeLayout implements ErrorView.ErrorViewListener {

    private static final int progressOffset = 45;
    protected WebView webView;
    public ErrorView errorView;
    private LayoutParams containerParams;
    private LayoutParams webParams;
    private RelativeLayout container;
    private ProgressBar progressBar;

    public AbstractBrower(Context context) {
        this(context, null);
    }

    public AbstractBrower(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AbstractBrower(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView runs inside the constructor, so a subclass's initChildViews runs before that
        // subclass's own field initializers.
        initView(context);
    }

    protected void initView(Context context) {
        container = new RelativeLayout(context);
        containerParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        containerParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        containerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        containerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        container.setLayoutParams(containerParams);
        container.setBackgroundColor(Color.WHITE);
        addView(container);

        // Created as a BridgeWebView but held through the plain WebView type.
        webView = new BridgeWebView(context);
        webParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        webParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        container.addView(webView, webParams);
        errorView = new ErrorView(context);
        errorView.setListener(this);
        // Added after the WebView with the same params, so the error view draws above the page in
        // the container.
        container.addView(errorView, webParams);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        try {
            // Drawable creation is wrapped so that a failure only logs and the bar keeps its
            // default drawable. View construction still completes.
            Drawable drawable = ProgressDrawables.create("#f1383a");
            progressBar.setProgressDrawable(drawable);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error(e.toString());
        }
        // A width of -1 is MATCH_PARENT and the height is 2dp. Added last, so it draws above both
        // the page and the error view.
        container.addView(progressBar, -1, DeviceUtils.dp2px(context, 2.0F));
        initChildViews();
    }

    protected void onInitialized() {
    }

    abstract void initChildViews();

    protected void showWebView() {
        if (webView == null) return;
        webView.setVisibility(VISIBLE);
        errorView.setVisibility(GONE);
    }

    public void showError(int errorCode) {
        if (webView == null) return;
        // INVISIBLE rather than GONE keeps the WebView's layout space while the error view covers
        // it.
        webView.setVisibility(INVISIBLE);
        errorView.show(errorCode, true);
    }

    public void loadUrl(String url) {
        if (webView == null) return;
        // The error view is hidden before each load, so a fresh load always shows the page.
        showWebView();
        webView.loadUrl(url);
    }

    protected void reload() {
        if (webView != null) webView.reload();
    }

    protected boolean goBack() {
        if (webView == null) return false;
        // Returns whether any navigation happened, so a caller can fall back, for example to
        // closing, when it is false.
        boolean canGoBack = webView.canGoBack();
        if (canGoBack) {
            webView.goBack();
        }
        return canGoBack;
    }

    public void destroyWebView() {
        if (webView != null) {
            // The WebView is removed from the container before destroy(). It is then nulled, so
            // every helper here returns early afterwards. The error view and progress bar stay in
            // place.
            container.removeView(webView);
            webView.destroy();
            webView = null;
        }
    }


    public boolean isErrorShowing() {
        // Reads errorView only, so it still works after the WebView is destroyed.
        return errorView.getVisibility() == VISIBLE;
    }

    protected String getCurrentUrl() {
        if (webView == null) return null;
        // Returns the current item's final URL, which can differ from its original URL after
        // redirects. Returns null when there is no WebView, no history list or no current item.
        WebBackForwardList backForwardList = webView.copyBackForwardList();
        if (backForwardList == null) return null;
        LogUtils.debug("size = " + backForwardList.getSize() + ", index = " + backForwardList.getCurrentIndex());
        String result = null;
        WebHistoryItem item = backForwardList.getCurrentItem();
        if (item != null) {
            String title = item.getTitle();
            String originUrl = item.getOriginalUrl();
            result = item.getUrl();
            LogUtils.debug("title = " + title + ", originUrl = " + originUrl + ", url = " + result);
        }
        LogUtils.debug("result = " + result);
        return result;
    }


    public WebView getWebView() {
        return webView;
    }

    public void resetLoading() {
        errorView.reset();
    }

    /**
     * 显示部分进度条
     */
    public void setProgress(int progress) {
        LogUtils.debug("setProgress", "progress:" + progress);
        if (progressBar == null) return;
        // At 100 or more the bar is hidden. Below that it is shown and set, so 40 shows the bar at
        // 40 and 100 hides it.
        if (progress >= 100) {
            progressBar.setVisibility(GONE);
        } else {
            progressBar.setVisibility(VISIBLE);
            progressBar.setProgress(progress);
        }

    }


}
