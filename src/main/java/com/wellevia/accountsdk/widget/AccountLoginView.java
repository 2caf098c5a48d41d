/*
 * Hosts the login web flow. Each entry point builds an HTTPS URL on the fixed account host, adds
 * shared query parameters (app id, SDK and app versions, optional device id) and loads it into a
 * Brower. init creates that Brower, so startLogin or startTicketLogin must run before
 * loadWechatLogin, loadQqLogin, loadHuaweiLogin or setOnJsActionListener, which all dereference
 * it. Back presses close the view on the main login URL and otherwise step back through web
 * history. onClose destroys the WebView, drops the Brower and notifies the close listener.
 * Detaching from the window unregisters the JS bridge.
 */
package com.wellevia.accountsdk.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.wellevia.accountsdk.callback.JsActionListener;
import com.wellevia.accountsdk.callback.OnCloseListener;
import com.wellevia.accountsdk.core.SdkManager;
import com.wellevia.accountsdk.jsbridge.JsBridgeManager;
import com.wellevia.accountsdk.utils.AccountManager;
import com.wellevia.accountsdk.utils.DeviceUtils;
import com.wellevia.accountsdk.utils.LogUtils;

import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * 登录页面。
 */
public class AccountLoginView extends FrameLayout {
    
    public static final String TYPE_H5 = "h5";
    public static final String TYPE_APP = "app";
    
    private final String scheme = "https://";
    private final String loginPath = "account.sdkhost.example/login";
    private final String domain = "account.sdkhost.example";

    /**
     * Set by init and read by buildCommonParams. It stays null until a start method runs, which
     * would put "appId=null" in every URL.
     */
    private String appId;
    private final String host = "account.sdkhost.example";
    private Brower brower;
    private OnCloseListener closeListener;
    /**
     * Makes the unregister in onDetachedFromWindow run at most once per attach.
     */
    private boolean attached;

    public AccountLoginView(Context context) {
        super(context);
    }

    public AccountLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AccountLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startLogin(String appId, String url) {
        // Each call to init creates and adds a new Brower, and the field then points to the newest
        // one.
        init(appId);
        final String finalUrl = appendCommonParams(url);
        brower.loadUrl(finalUrl);
    }

    public void startTicketLogin(String appId, String ticket) {
        init(appId);
        // The ticket is appended as given, after the common parameters.
        String finalUrl = buildTicketUrl(ticket);
        brower.loadUrl(finalUrl);
    }

    public Brower getBrower() {
        return brower;
    }

    public WebView getWebview() {
        return brower == null ? null : brower.getWebView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!attached) {
            attached = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (attached) {
            JsBridgeManager.getInstance().unregister();
            attached = false;
        }
    }

    public void setOnJsActionListener(JsActionListener listener) {
        // Binds the bridge to the current Brower's WebView, so it must run after a start method.
        // It then stays registered until the view detaches.
        JsBridgeManager.getInstance().register(brower.getWebView(), this, listener);
    }

    /**
     * Returns true when the back press was consumed, either by closing or by going back in
     * history.
     */
    public boolean handleBackPress() {
        if (brower != null && brower.getWebView() != null) {
            final String url = brower.getWebView().getUrl();
            // The main-URL check comes first, so back on the login page closes the view instead of
            // stepping back through history.
            if (isMainUrl(url)) {
                onClose();
                return true;
            } else if (brower.getWebView().canGoBack()) {
                brower.getWebView().goBack();
                return true;
            }
        }
        return false;
    }

    /**
     * Picks the joiner from the URL shape. "page" becomes "page?appId=…", "page?" becomes
     * "page?appId=…", and "page?x=1" becomes "page?x=1&appId=…".
     */
    private String appendCommonParams(String url) {
        String finalUrl = "";
        if (url.contains("?")) {
            if (url.endsWith("?")) {
                finalUrl = url + buildCommonParams();
            } else {
                finalUrl = url + "&" + buildCommonParams();
            }
        } else {
            finalUrl = url + "?" + buildCommonParams();
        }
        return finalUrl;
    }

    public void loadWechatLogin(String authorizationCode, String fromType) {
        String url = buildWechatLoginUrl(authorizationCode, fromType);
        brower.loadUrl(url);
    }

    public void loadQqLogin(String accessToken, String openId, String fromType) {
        String url = buildQqLoginUrl(accessToken, openId, fromType);
        brower.loadUrl(url);
    }

    public void loadHuaweiLogin(String authorizationCode, String fromType) {
        String url = buildHuaweiLoginUrl(authorizationCode, fromType);
        brower.loadUrl(url);
    }

    /**
     * Values are concatenated without URL encoding. deviceId is left out when it is null or empty,
     * so the string always ends with appVersion in that case.
     */
    private String buildCommonParams() {
        String pars = "appId=" + appId + "&appUA=androidapp&sdkVersion=" + "1.6.5"
                + "&appVersion=" + SdkManager.getInstance().getAppInfo().appVersion;
        String deviceId = AccountManager.getInstance().getDeviceId();
        if (!TextUtils.isEmpty(deviceId)) {
            pars += "&deviceId=" + deviceId;
        }
        return pars;
    }
    
    private HashMap<String, String> buildDeviceParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("debug", "" + SdkManager.getInstance().isDebug());
        params.put("device_string", DeviceUtils.getDeviceString());
        params.put("devicesys", DeviceUtils.getSystemVersion());
        params.put("app_name", SdkManager.getInstance().getAppInfo().appName);
        params.put("app_id", SdkManager.getInstance().getAppId());
        params.put("app_version", SdkManager.getInstance().getAppInfo().appVersion);
        params.put("sdk_version", "1.6.5");
        params.put("ostype", "2");
        params.put("package_name", SdkManager.getInstance().getContext().getPackageName());
        params.put("anid", DeviceUtils.getAndroidId(SdkManager.getInstance().getContext()));
        params.put("device_id", AccountManager.getInstance().getDeviceId());
        return params;
    }

    private String buildLoginUrl() {
        return scheme + loginPath + "?" + buildCommonParams();
    }

    private String buildWechatLoginUrl(String authorizationCode, String fromType) {
        // The common parameters come first, then the code, then fromType last. The same order is
        // used by the QQ and Huawei builders below.
        return scheme + host + "/login/oauth2/code/wechat?" + buildCommonParams()
                + "&code=" + authorizationCode + "&fromType=" + fromType;
    }

    private String buildQqLoginUrl(String accessToken, String openId, String fromType) {
        return scheme + host + "/login/third/qq?" + buildCommonParams()
                + "&accessToken=" + accessToken + "&openId=" + openId + "&fromType=" + fromType;
    }

    private String buildHuaweiLoginUrl(String authorizationCode, String fromType) {
        return scheme + host + "/login/third/huawei?" + buildCommonParams()
                + "&authorizationCode=" + authorizationCode + "&fromType=" + fromType;
    }
    
    private String buildTicketUrl(String ticket) {
        // The ticket URL targets the host root with no path.
        return scheme + host + "?" + buildCommonParams() + "&ticket=" + ticket;
    }

    private void init(String appId) {
        this.appId = appId;
        initWebView();
    }

    private void initWebView() {
        // Matches this FrameLayout's size and is added on top of any earlier children.
        brower = new Brower(getContext());
        brower.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(brower);
        LogUtils.info("initView", "setupWebView");
        // The new user agent is the WebView's original one followed by tab-separated name/value
        // tokens.
        String originUA = brower.getWebView().getSettings().getUserAgentString();
        final String newUA = buildUserAgent(originUA);
        brower.getWebView().getSettings().setUserAgentString(newUA);
        brower.getWebView().getSettings().setBuiltInZoomControls(false);
        brower.getWebView().getSettings().setDisplayZoomControls(false);
        brower.getWebView().getSettings().setUseWideViewPort(true);
        brower.getWebView().getSettings().setAllowFileAccess(true);
        brower.getWebView().getSettings().setAppCacheEnabled(true);
        brower.getWebView().getSettings().setDomStorageEnabled(true);
        brower.getWebView().getSettings().setDatabaseEnabled(true);
        brower.getWebView().getSettings().setJavaScriptEnabled(true);
        brower.getWebView().getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Pins page text at 100 percent, so text scaling does not change how the page is laid out.
        brower.getWebView().getSettings().setTextZoom(100);
        brower.getWebView().getSettings().setLoadWithOverviewMode(true);
        // Compatibility mode allows an HTTPS page to load some insecure subresources.
        brower.getWebView().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Close requests from the Brower go through onClose, so the same teardown and listener
        // call run as for a back press.
        brower.setOnBrowerListener(new Brower.OnBrowerListener() {
            @Override
            public void onClose() {
                AccountLoginView.this.onClose();
            }
        });
    }

    private String buildUserAgent(String originUA) {
        StringBuilder originBuilder = new StringBuilder(originUA);
        // Example result: the original UA, then a tab, "sdkname/accountsdk", a tab,
        // "sdkversion/…", and so on, ending with "osversion/<system version>".
        originBuilder.append("\t");
        originBuilder.append("sdkname").append("/").append("accountsdk");
        originBuilder.append("\t");
        originBuilder.append("sdkversion").append("/").append("1.6.5");
        originBuilder.append("\t");
        originBuilder.append("os").append("/").append("2");
        originBuilder.append("\t");
        originBuilder.append("appversion").append("/").append(SdkManager.getInstance().getAppInfo().appVersion);
        originBuilder.append("\t");
        originBuilder.append("packagename").append("/").append(DeviceUtils.getPackageName(getContext()));
        originBuilder.append("\t");
        originBuilder.append("osversion").append("/").append(DeviceUtils.getSystemVersion());
        return originBuilder.toString();
    }
    
    private void clearCookies() {
        // 清除会话 cookie
        CookieSyncManager.createInstance(getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        CookieSyncManager.getInstance().sync();
    }

    public void setCloseListener(OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void onClose() {
        // Guarded on brower, so a second call does nothing and the listener fires at most once per
        // Brower.
        if (brower != null) {
            brower.destroyWebView();
            brower = null;
            
            if (closeListener != null) {
                closeListener.onClose();
            }
        }
    }

    private boolean isMainUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Matches http or https plus the domain, followed by end, "/", "?query", "/login",
        // "/login/" or "/login?query". So "/login?x=1" is main, while "/login/step2" or "/other"
        // is not. The ^ anchor ties find() to the start.
        String pattern = "^http[s]?:\\/\\/" + domain + "($|(\\/$)|(\\?.*$)|(\\/login(($)|(\\/$)|(\\?.*$))))";
        boolean matches = Pattern.compile(pattern).matcher(url).find();
        LogUtils.debug("Url", "url:" + url + " isMainUrl:" + matches);
        return matches;
    }
}
