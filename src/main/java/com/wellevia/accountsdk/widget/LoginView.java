/*
 * Hosts a login WebView and builds the HTTPS login URLs it loads, one per sign-in route or a
 * caller-supplied URL. Each URL carries the same common query parameters: app id, client type, SDK
 * version, app version and, when known, a device id. The WebView holder is created only by
 * setAppId, so loadPage or loadTicketLogin must run before the other load methods and before
 * setOnJsActionListener. A back press on the main login page, a close from the holder, or an
 * explicit release destroys the WebView and notifies the CloseListener if one is set; detaching
 * from the window releases JsBridge.
 */
package com.wellevia.accountsdk.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.wellevia.accountsdk.callback.CloseListener;
import com.wellevia.accountsdk.callback.JsActionListener;
import com.wellevia.accountsdk.core.AppConfig;
import com.wellevia.accountsdk.jsbridge.JsBridge;
import com.wellevia.accountsdk.utils.DeviceInfo2;
import com.wellevia.accountsdk.utils.Logger2;
import com.wellevia.accountsdk.utils.DeviceUtils2;

import java.util.regex.Pattern;

public class LoginView extends FrameLayout {

    /**
     * Created in initWebView and set to null by release; null before the first load and after
     * release.
     */
    private Brower brower;

    /**
     * Read by buildCommonParams, so it must be set before any URL is built.
     */
    private String appId;
    /**
     * Guards onDetachedFromWindow so JsBridge is released once per attach.
     */
    private boolean attached;

    private final String scheme = "https://";
    private final String loginPath = "account.example/login";
    private final String host = "account.example";
    private final String loginHost = "account.example";
    private CloseListener closeListener;

    private String buildQqUrl(String accessToken, String openId, String fromType) {
        return new StringBuilder(scheme)
                .append(loginPath)
                .append("/third/qq")
                .append("?")
                .append(buildCommonParams())
                .append("&accessToken=")
                .append(accessToken)
                .append("&openId=")
                .append(openId)
                .append("&fromType=")
                .append(fromType).toString();
    }

    /**
     * Builds the shared query string with no leading ? or &. deviceId is added only when
     * non-empty, e.g. appId=a1&appUA=androidapp&sdkVersion=...&appVersion=3.0 with no deviceId
     * part when DeviceInfo2 returns an empty id.
     */
    private String buildCommonParams() {
        String params = new StringBuilder("appId=")
                .append(this.appId)
                .append("&appUA=")
                .append("androidapp")
                .append("&sdkVersion=")
                .append("2.2.8")
                .append("&appVersion=")
                .append(AppConfig.getInstance().getAppInfo().versionName).toString();
        String deviceId = DeviceInfo2.getInstance().getDeviceId();
        if (!TextUtils.isEmpty(deviceId)) {
            params += "&deviceId=" + deviceId;
        }
        return params;
    }

    private String appendCommonParams(String url) {
        String params;
        if (url.contains("?")) {
            if (url.endsWith("?")) {
                params = new StringBuilder(url)
                        .append(buildCommonParams()).toString();
            } else {
                params = new StringBuilder(url)
                        .append("&")
                        .append(buildCommonParams()).toString();
            }
        } else {
            params = new StringBuilder(url)
                    .append("?")
                    .append(buildCommonParams()).toString();
        }
        return params;
    }

    private String buildWechatUrl(String code, String fromType) {
        return new StringBuilder(scheme)
                .append(loginPath)
                .append("/oauth2/code/wechat")
                .append("?")
                .append(buildCommonParams())
                .append("&code=")
                .append(code)
                .append("&fromType=")
                .append(fromType).toString();
    }

    private String buildHuaweiUrl(String code, String fromType) {
        return new StringBuilder(scheme)
                .append(loginPath)
                .append("/third/huawei")
                .append("?")
                .append(buildCommonParams())
                .append("&authorizationCode=")
                .append(code)
                .append("&fromType=")
                .append(fromType).toString();
    }

    /**
     * Unlike the other builders, every value here goes through Uri.encode, so spaces or & in a
     * nickname stay inside their own parameter.
     */
    private String buildXiaomiUrl(String uid, String session, String unionId,
                                  String headImg, String nickName, String fromType) {
        return new StringBuilder(scheme)
                .append(loginPath)
                .append("/third/xiaomi")
                .append("?")
                .append(buildCommonParams())
                .append("&uid=")
                .append(Uri.encode(uid))
                .append("&session=")
                .append(Uri.encode(session))
                .append("&unionId=")
                .append(Uri.encode(unionId))
                .append("&headImg=")
                .append(Uri.encode(headImg))
                .append("&nickName=")
                .append(Uri.encode(nickName))
                .append("&fromType=")
                .append(Uri.encode(fromType)).toString();
    }

    private String buildTicketUrl(String ticket) {
        return new StringBuilder(scheme).append(host)
                .append("?")
                .append(buildCommonParams())
                .append("&ticket=")
                .append(ticket).toString();
    }

    public LoginView(Context context) {
        super(context);
    }

    /**
     * The token argument is used as a full URL and gets the common parameters appended. setAppId
     * runs first because it both sets appId for those parameters and creates the WebView holder
     * the URL is loaded into.
     */
    public void loadPage(String appId, String token) {
        setAppId(appId);
        String url = appendCommonParams(token);
        brower.loadUrl(url);
    }

    /**
     * 小米登录
     *
     * @param uid      账号名
     * @param session  登录token
     * @param unionId  用户key
     * @param headImg  头像
     * @param nickName 昵称
     * @param fromType 来源类型
     */
    public void loadXiaomiLogin(String uid, String session, String unionId,
                                String headImg, String nickName, String fromType) {
        String xiaomiUrl = buildXiaomiUrl(uid, session, unionId, headImg, nickName, fromType);
        brower.loadUrl(xiaomiUrl);
    }

    public void loadHuaweiLogin(String code, String fromType) {
        String huaweiUrl = buildHuaweiUrl(code, fromType);
        brower.loadUrl(huaweiUrl);
    }

    public void loadQqLogin(String accessToken, String openId, String fromType) {
        String qqUrl = buildQqUrl(accessToken, openId, fromType);
        brower.loadUrl(qqUrl);
    }

    public void loadWechatLogin(String code, String fromType) {
        String wechatUrl = buildWechatUrl(code, fromType);
        brower.loadUrl(wechatUrl);
    }

    public void loadTicketLogin(String appId, String ticket) {
        setAppId(appId);
        String ticketUrl = buildTicketUrl(ticket);
        brower.loadUrl(ticketUrl);
    }

    public void setOnJsActionListener(JsActionListener listener) {
        // Requires brower to exist; binds the current WebView, this view and the listener into the
        // JsBridge singleton.
        JsBridge.getInstance().bind(brower.getWebView(), this, listener);
    }

    /**
     * Returns true when the back press was consumed: on the main login page the whole WebView is
     * released, otherwise it steps back in history if it can.
     */
    public boolean handleBack() {
        if (brower == null || brower.getWebView() == null) {
            return false;
        }
        String url = brower.getWebView().getUrl();
        if (isMainUrl(url)) {
            release();
            return true;
        }
        if (brower.getWebView().canGoBack()) {
            brower.getWebView().goBack();
            return true;
        }
        return false;
    }

    /**
     * 判断是否为主页面的链接地址
     *
     * @param url 链接地址
     * @return 是否为主页面
     */
    private boolean isMainUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        boolean isMainUrl = Pattern.compile("^http[s]?:\\/\\/" + loginHost + "($|(\\/$)|(\\?.*$)|(\\/login(($)|(\\/$)|(\\?.*$))))").matcher(url).find();
        Logger2.logVerbose("Url", "url:" + url + " isMainUrl:" + isMainUrl);
        return isMainUrl;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!attached) {
            attached = true;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the JsBridge singleton only if an attach was seen first, so a second detach
        // does not release it again.
        if (attached) {
            JsBridge.getInstance().release();
            attached = false;
        }
    }

    /**
     * Each call builds and adds a new WebView holder through initWebView.
     */
    private void setAppId(String appId) {
        this.appId = appId;
        initWebView();
    }

    /**
     * Only acts while brower exists, so the CloseListener fires once per WebView even if release
     * is called again. It runs after brower is nulled, so getWebview returns null inside the
     * callback.
     */
    public void release() {
        if (brower != null) {
            brower.destroyWebView();
            brower = null;
            if (closeListener != null) {
                closeListener.onClose();
            }
        }
    }

    public Brower getBrower() {
        return brower;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // The holder fills this FrameLayout; the settings below are applied to its WebView before
        // callers load any URL.
        brower = new Brower(getContext());
        brower.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(brower);

        Logger2.logDebug("initView", "setupWebView");
        String defaultUA = brower.getWebView().getSettings().getUserAgentString();
        String userAgent = buildUserAgent(defaultUA);
        brower.getWebView().getSettings().setUserAgentString(userAgent);
        brower.getWebView().getSettings().setBuiltInZoomControls(false); //设置不能手动缩放web view
        brower.getWebView().getSettings().setDisplayZoomControls(false);//不显示缩小、放大的按钮
        brower.getWebView().getSettings().setUseWideViewPort(true);//支持viewport
        brower.getWebView().getSettings().setAllowFileAccess(true);//设置可以访问文件
        brower.getWebView().getSettings().setAppCacheEnabled(true);//支持应用缓存
        //本地存储相关设置
        brower.getWebView().getSettings().setDomStorageEnabled(true);//打开本地缓存提供JS调用
        brower.getWebView().getSettings().setDatabaseEnabled(true);//开启数据库形式存储
        brower.getWebView().getSettings().setJavaScriptEnabled(true);//支持Javascript脚本运行
        brower.getWebView().getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//允许webview对Javascript开放窗口
        brower.getWebView().getSettings().setTextZoom(100);//设置字体大小
        brower.getWebView().getSettings().setLoadWithOverviewMode(true);//设置是否使用overview mode加载页面
        brower.getWebView().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//混合内容使用兼容模式，不加载不安全的脚本
        // A close request from the holder goes through release, so it destroys the WebView and
        // notifies the CloseListener just like a back press on the main page.
        brower.setOnBrowerListener(new Brower.OnBrowerListener() {
            @Override
            public void onClose() {
                release();
            }
        });

    }

    /**
     * Appends tab-separated name/value pairs to the default user agent, e.g.
     * "<default>\tsdkname/accountsdk\tsdkversion/...\tappversion/3.0\tpackagename/<package>\tosversion/<os>".
     */
    private String buildUserAgent(String defaultUA) {
        StringBuilder userAgent = new StringBuilder(defaultUA);
        userAgent.append("\t");
        userAgent.append("sdkname");
        userAgent.append("/");
        userAgent.append("accountsdk");
        userAgent.append("\t");
        userAgent.append("sdkversion");
        userAgent.append("/");
        userAgent.append("2.2.8");
        userAgent.append("\t");
        userAgent.append("os");
        userAgent.append("/");
        userAgent.append("2");
        userAgent.append("\t");
        userAgent.append("appversion");
        userAgent.append("/");
        userAgent.append(AppConfig.getInstance().getAppInfo().versionName);
        userAgent.append("\t");
        userAgent.append("packagename");
        userAgent.append("/");
        userAgent.append(DeviceUtils2.getPackageName(getContext()));
        userAgent.append("\t");
        userAgent.append("osversion");
        userAgent.append("/");
        userAgent.append(DeviceUtils2.getOsVersion());
        return userAgent.toString();
    }

    public void setCloseListener(CloseListener listener) {
        this.closeListener = listener;
    }

    /**
     * Returns null before the first load and once release has run.
     */
    public WebView getWebview() {
        return brower == null ? null : brower.getWebView();
    }
}
