/*
 * Abstract container that stacks a bridge WebView, an error view and a thin progress bar inside a
 * white content layout, and exposes loading, history, error and progress controls over them.
 * Construction builds every child and then calls the subclass's onRetry. After destroyWebView sets
 * webView to null, the show, load, reload, back and URL methods return early or return false or
 * null.
 */
package com.wellevia.accountsdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.wellevia.accountsdk.jsbridge.BridgeWebView2;
import com.wellevia.accountsdk.utils.DeviceUtils2;
import com.wellevia.accountsdk.utils.Logger2;

/**
 * 自定义web view 容器View
 *
 */
public abstract class WebContainerView extends RelativeLayout implements ErrorView.RetryListener {

    /**
     * Public and nulled by destroyWebView, so outside callers must check it for null.
     */
    public WebView webView;
    public ErrorView errorView;
    private RelativeLayout.LayoutParams webViewParams;
    private RelativeLayout contentLayout;
    private RelativeLayout.LayoutParams webLayoutParams;
    private ProgressBar progressBar;

    public WebContainerView(Context context) {
        this(context, null);
    }

    public WebContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public WebContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    /**
     * 初始化View
     */
    public void initViews(Context context) {
        // 初始化web layout
        contentLayout = new RelativeLayout(context);
        webLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        webLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        webLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        webLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        contentLayout.setLayoutParams(webLayoutParams);
        contentLayout.setBackgroundColor(Color.WHITE);
        addView(contentLayout);

        //初始化WebView
        webView = new BridgeWebView2(context);
        webViewParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        webViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        contentLayout.addView(webView, webViewParams);

        //初始化ErrorView
        errorView = new ErrorView(context);
        errorView.setRetryListener(this);
        // Added after the WebView with the same params object, so it sits on top of it and fills
        // the same area.
        contentLayout.addView(errorView, webViewParams);

        //初始化ProgressBar
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        try {
            // A parsing failure is only logged, leaving the default horizontal progress drawable
            // in place.
            progressBar.setProgressDrawable(ProgressBarDrawables.createProgressDrawable("#f1383a"));
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.logError(e.toString());
        }

        // Two dp tall and added last, so it draws above both the WebView and the error view.
        contentLayout.addView(progressBar, LayoutParams.MATCH_PARENT, DeviceUtils2.dpToPx(context, 2.0F));
        // Runs while the superclass constructor is still executing, so a subclass's onRetry runs
        // before that subclass's own field initializers.
        onRetry();
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * 显示正常Web View，隐藏Error View
     */
    public void showWebView() {
        if (webView == null) {
            return;
        }
        webView.setVisibility(VISIBLE);
        errorView.setVisibility(GONE);
    }

    /**
     * 显示错误页面，隐藏正常Web View
     */
    public void showError(int statusCode) {
        if (webView == null) {
            return;
        }
        // INVISIBLE rather than GONE keeps the WebView's layout space while the error view covers
        // it.
        webView.setVisibility(INVISIBLE);
        errorView.show(statusCode, true);
    }

    /**
     * 刷新
     */
    @Override
    public abstract void onRetry();

    /**
     * 加载指定地址
     *
     * @param url 要加载的地址
     */
    public void loadUrl(String url) {
        if (webView == null) {
            return;
        }
        // Hides any error view before the new load starts.
        showWebView();
        webView.loadUrl(url);
    }

    /**
     * 加载数据
     */
    public void reload() {
        if (webView != null) {
            webView.reload();
        }
    }

    /**
     * 返回上一页面
     * 返回false: 标识不回退
     * 返回true: 标识回退
     *
     * @return 是否回退的标识
     */
    public boolean goBack() {
        if (webView == null) {
            return false;
        }
        // The return value tells the caller whether a step back happened; false means nothing was
        // consumed.
        final boolean isCanGoBack = webView.canGoBack();
        if (isCanGoBack) {
            webView.goBack();
        }
        return isCanGoBack;
    }

    /**
     * 释放资源
     */
    public void destroyWebView() {
        if (webView != null) {
            // Removed from the layout before destroy, and nulled so later calls take the
            // null-check exits.
            contentLayout.removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    public String getCurrentUrl() {
        if (webView == null) {
            return null;
        }
        // Reads the current history entry's final URL rather than its original URL; the title and
        // original URL are only logged. Returns null when there is no WebView or no current entry.
        WebBackForwardList backForwardList = webView.copyBackForwardList();
        if (backForwardList == null) {
            return null;
        }

        Logger2.logDebug("size = " + backForwardList.getSize() + ", index = " + backForwardList.getCurrentIndex());

        String result = null;

        WebHistoryItem currentHistoryItem = backForwardList.getCurrentItem();
        if (currentHistoryItem != null) {
            String title = currentHistoryItem.getTitle();
            String originUrl = currentHistoryItem.getOriginalUrl();
            String url = currentHistoryItem.getUrl();

            Logger2.logDebug("title = " + title + ", originUrl = " + originUrl + ", url = " + url);
            result = url;
        }

        Logger2.logDebug("result = " + result);

        return result;
    }

    /**
     * 设置进度条
     *
     * @param progress 进度值，大于等于100时隐藏进度条
     */
    public void setProgress(int progress) {
        Logger2.logVerbose("setProgress", "progress:" + progress);
        if (progressBar == null) {
            return;
        }
        // Example: 45 shows the bar at 45, while 100 or more hides it.
        if (progress >= 100) {
            progressBar.setVisibility(GONE);
        } else {
            progressBar.setVisibility(VISIBLE);
            progressBar.setProgress(progress);
        }
    }

}
