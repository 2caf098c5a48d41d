/*
 * Configures an X5 BridgeWebView for in-app pages: its settings, user agent, external download
 * handling, URL routing, error callbacks, optional nested scrolling, and a chrome client that
 * handles file choosing, permissions and fullscreen views. setupWebView does all of the work, and
 * createCachedWebView and createNoCacheWebView are shortcuts that pass no fragment and turn nested
 * scrolling on. Page events go out through a WebStateAdapter, whose no-op defaults let a caller
 * override only the hooks it needs. The booleans returned by interceptUrl and handleHttpUrl decide
 * whether the WebView itself loads a URL. The returned FileChooserClient is the chrome client that
 * has already been installed.
 */
package com.zenritec.recite.ui.soundread;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.webview.bridge.nested.X5CallBackClient;
import com.torlalin.enviornment.utils.LogUtil;
import com.tencent.smtt.export.external.extension.proxy.ProxyWebChromeClientExtension;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.MediaAccessPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import app.webview.FileChooserClient;
import app.api.SignUtil;
import app.env.AppEnvironment;
import app.env.ErrorReporter;
import permission2.PermissionHelper;
import urlhandler.UrlRouter;
import x5.X5ClientExtension;

import java.util.List;

public class BridgeWebUtil {
    /**
     * URLs with this prefix are left to BridgeWebViewClient's own handling instead of the router.
     */
    public static final String BRIDGE_SCHEME = "yy://";
    public static final String TAG = "BridgeWebUtil";

    /**
     * activity must be non-null, because it starts intents, backs the router context and creates
     * the PermissionHelper. fragment may be null, and then activity is used for context and for
     * starting activities. A null webSettingArgs means the default cache mode. Every call on
     * webStateAdapter is null-checked, so it may be null.
     */
    public static FileChooserClient setupWebView(final Activity activity, final BaseFragment fragment, WebSettingArgs webSettingArgs, final BridgeWebView webView, boolean enableNestedScroll, final WebStateAdapter webStateAdapter) {
        WebSettings settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Long.MAX_VALUE sets no practical limit on the app cache size.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setAllowContentAccess(true);

        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptEnabled(true);
        // Appends the app's user-agent suffix to the engine default. If building it throws,
        // buildUserAgent returns an empty string, and that empty string becomes the user agent.
        settings.setUserAgentString(buildUserAgent(settings.getUserAgentString()));

        // 2 = no cache, -1 = default cache mode
        settings.setCacheMode(webSettingArgs!=null && webSettingArgs.noCache?2:-1);
        // 适配文字大小
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.clearFocus();
        webView.clearView();

        // Files are not downloaded inside the WebView. The URL is handed to an external
        // ACTION_VIEW intent in a new task, and any failure to start it, such as no matching app,
        // is ignored.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                if (url != null) {
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            }
        });
        // 2 = compatibility mode: an HTTPS page loads no plain-HTTP scripts
        webView.getSettings().setMixedContentMode(2);
        // A router that accepts every URI and gives no arguments for any target class. Its context
        // and WebView are the ones passed to setupWebView.
        UrlRouter urlRouter=new UrlRouter() {
            @Override
            public boolean canNavigate() {
                return true;
            }

            @Override
            public boolean canHandle(String uri) {
                return true;
            }

            @Override
            public Bundle getArgumentsFor(Class targetClass) {
                return null;
            }

            @Override
            public Context getContext() {
                return activity;
            }

            @Override
            public WebView getWebView() {
                return webView;
            }
        };
        webView.setWebViewClient(new BridgeWebViewClient(webView) {


            @Override
            public void onPageStarted(final WebView view, final String url, Bitmap bitmap) {
                LogUtil.error("BridgeWebUtil onPageStarted ");
                if(webStateAdapter!=null){
                    webStateAdapter.onPageStarted2(url);
                }
            }

            @Override
            public void onPageFinished(final WebView view, final String url) {
                super.onPageFinished(view, url);
                if (webStateAdapter != null) {
                    webStateAdapter.onPageFinished2(url);
                }
                ErrorReporter.report("BridgeWebUtil onPageFinished ",url);
            }

            @Override
            public void onReceivedError(final WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (request != null && request.isForMainFrame()) {
                        if (webStateAdapter != null) {
                            webStateAdapter.onError();
                            webStateAdapter.onLoadFailed();
                        }
                    }
                }
                LogUtil.error("BridgeWebUtil onReceivedError "+error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (request.isForMainFrame()) {
                        if (webStateAdapter != null) {
                            webStateAdapter.onError();
                        }
                    }
                    if (webStateAdapter != null) {
                        webStateAdapter.onLoadFailed();
                    }
                }
                LogUtil.error("BridgeWebUtil onReceivedHttpError "+errorResponse);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                // Below M this legacy callback is the only error report, so it calls both adapter
                // hooks for every error.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (webStateAdapter != null) {
                        webStateAdapter.onError();
                        webStateAdapter.onLoadFailed();
                    }
                }
                ErrorReporter.report("BridgeWebUtil onReceivedError ",description);
            }

            @Override
            public void onReceivedSslError(final WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(view, sslErrorHandler, sslError);
                if (LearnApp.environment == AppEnvironment.RELEASE) {
                    if (webStateAdapter != null) {
                        webStateAdapter.onError();
                        webStateAdapter.onLoadFailed();
                    }
                }
                LogUtil.error("BridgeWebUtil onReceivedSslError "+sslError);
            }

            @Override
            public void onLoadResource(final WebView webView, final String url) {
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                WebResourceResponse response = super.shouldInterceptRequest(view, request);
                return response;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (webStateAdapter != null && webStateAdapter.interceptUrl(view, url)) {//true 拦截
                    return true;
                }

                // A fragment that closes a dialog consumes the close request. Otherwise the
                // activity finishes. The URL is always consumed.
                if(url.startsWith("aienglish://close")){
                    if (fragment != null && fragment.closeActDialog()) {
                        return true;
                    }

                    if (activity != null) {
                        activity.finish();
                    }
                    return true;
                }

                // The "http" prefix matches https too.
                if (url.startsWith("http")) {
                    if (webStateAdapter != null && webStateAdapter.handleHttpUrl(view, url)) {
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }else if(url.startsWith(BRIDGE_SCHEME)){
                    return super.shouldOverrideUrlLoading(view, url);
                }

                // Only code 1 opens the URL in an external app. Any other code still returns true,
                // so unhandled schemes are never loaded in the page.
                int code = urlRouter.handleUrl(url);
                if (code == 1) {
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                    }

                    return true;
                }
                return true;
            }
        });
        setupNestedScrolling(webView, enableNestedScroll);

        // Uses the fragment's context when a fragment is given, and otherwise the activity.
        final FileChooserClient fileChooserClient = new FileChooserClient(fragment != null ? fragment.getContext() : activity) {

            @Override
            public Intent createGalleryIntent() {
                if (fragment != null) {
                    return createCameraIntent(fragment.getContext());
                } else {
                    return createCameraIntent(activity);
                }
            }

            @Override
            public void startActivityForResult(Intent intent, int requestResultCode) {
                if (fragment != null) {
                    fragment.startActivityForResult(intent, requestResultCode);
                } else {
                    activity.startActivityForResult(intent, requestResultCode);
                }
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                if (webStateAdapter != null) {
                    webStateAdapter.onHideCustomView();
                }
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                super.onShowCustomView(view, customViewCallback);
                if (webStateAdapter != null) {
                    webStateAdapter.onShowCustomView2(view);
                }
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                if (webStateAdapter != null) {
                    webStateAdapter.onProgress(i);
                }

            }

            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                String[] neededPermissions = PermissionHelper.mapWebPermissions(request.getResources());
                if (neededPermissions != null && neededPermissions.length > 0) {
                    PermissionHelper helper = new PermissionHelper(activity);
                    helper.listener = new PermissionHelper.PermissionListener() {
                        @Override
                        public void onGranted(List<String> grantedPermissions) {
                            if (neededPermissions.length == request.getResources().length) {
                                request.grant(request.getResources());
                            } else {
                                request.deny();
                            }
                        }

                        @Override
                        public void onDenied() {
                            request.deny();
                        }

                        @Override
                        public void onCancel() {
                        }
                    };
                    helper.requestPermissions(neededPermissions);
                } else {
                    super.onPermissionRequest(request);
                }

            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                if (webStateAdapter != null) {
                    webStateAdapter.onReceivedTitle2(s);
                }
            }
        };

        // Answers every extension-level media access request at once through the callback and
        // returns true to mark it as handled.
        webView.setWebChromeClientExtension(new ProxyWebChromeClientExtension() {
            @Override
            public boolean onPermissionRequest(String origin, long resources, MediaAccessPermissionsCallback callback) {
                callback.invoke(origin, resources, false);
                return true;
            }
        });

        webView.setWebChromeClient(fileChooserClient);

        return fileChooserClient;
    }

    /**
     * The app suffix is concatenated with no separator added. Any exception, including the one
     * StringBuilder throws for a null default, yields an empty string.
     */
    public static String buildUserAgent(String defaultUA) {
        try {
            StringBuilder builder = new StringBuilder(defaultUA);
            String ua = com.zenritec.recite.net.FileLoadUtil.getUserAgent(LearnApp.getInstance());
            builder.append(ua);
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Enabling installs one X5CallBackClient as both the client extension and the callback client.
     * Disabling clears both, so a reused WebView loses any earlier nested-scroll hooks.
     */
    public static void setupNestedScrolling(BridgeWebView mWebView, boolean enableNestedScroll) {
        if (enableNestedScroll) {
            X5CallBackClient x5CallBackClient = new X5CallBackClient(mWebView);
            mWebView.setWebViewClientExtension(new X5ClientExtension(x5CallBackClient));
            mWebView.setWebViewCallbackClient(x5CallBackClient);
        } else {
            mWebView.setWebViewClientExtension(null);
            mWebView.setWebViewCallbackClient(null);
        }
    }

    public static FileChooserClient createCachedWebView(Activity act, BridgeWebView webView, final WebStateAdapter webStateAdapter) {
        return setupWebView(act, null, new WebSettingArgs(false), webView, true, webStateAdapter);
    }

    public static FileChooserClient createNoCacheWebView(Activity act, BridgeWebView webView, WebStateAdapter webStateAdapter) {
        return setupWebView(act, null, new WebSettingArgs(true), webView, true, webStateAdapter);
    }

    /**
     * noCache true makes setupWebView pick cache mode 2 instead of the default mode -1.
     */
    public static class WebSettingArgs {
        // 需要作为配置传递进去
        // 是否不使用缓存
        public boolean noCache;

        public WebSettingArgs(boolean noCache) {
            this.noCache = noCache;
        }
    }




    /**
     * Hooks that setupWebView calls as page events happen. interceptUrl and handleHttpUrl return
     * true to claim a URL so the WebView does not load it.
     */
    public static interface WebStateListener {
        void onShowCustomView2(View view);

        void onError();

        void onLoadFailed();

        boolean handleHttpUrl(WebView view, String url);

        boolean interceptUrl(WebView view, String url);

        void onHideCustomView();

        void onPageFinished2(String url);

        void onPageStarted2(String url);

        void onProgress(int process);
    }

    /**
     * The default URL hooks return false so loading goes on, and the other defaults do nothing.
     * onPageFinished2, onPageStarted2 and onProgress have no default, so subclasses must implement
     * them. onReceivedTitle2 is declared only here, and the chrome client calls it with each page
     * title.
     */
    public static abstract class WebStateAdapter implements WebStateListener {

        @Override
        public void onShowCustomView2(View view) {

        }

        @Override
        public void onError() {

        }

        @Override
        public void onLoadFailed() {
        }

        public void onReceivedTitle2(String title) {

        }

        @Override
        public boolean handleHttpUrl(WebView view, String url) {
            return false;
        }

        @Override
        public boolean interceptUrl(WebView view, String url) {
            return false;
        }

        @Override
        public void onHideCustomView() {

        }
    }

}
