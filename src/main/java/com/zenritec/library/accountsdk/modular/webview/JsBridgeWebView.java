/*
 * Exposes native app data and navigation to page scripts in a WebView through JavascriptInterface
 * methods, and routes the URLs that pages pass to openURL. openURL tries four handlers in turn
 * (web links, known third-party app schemes, mini-program links, then custom and package-name
 * schemes) and stops at the first that claims the URL. Most handlers answer by building a
 * "javascript:callback(arg)" URL and posting it to the same WebView, so the result reaches the
 * page as a call to the function name it supplied. Login, gift reporting and package-scheme URLs
 * go to the jump callback held by the WebViewJsBridgeCall singleton, and do nothing when none is
 * registered.
 */
package com.zenritec.library.accountsdk.modular.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.Global;
import com.zenritec.recite.R;
import com.zenritec.library.accountsdk.ainterface.webview.PublicJsCallInterface;
import com.zenritec.library.accountsdk.modular.operation.WebViewJsBridgeCall;
import com.zenritec.library.accountsdk.utils.L;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;
import com.zenritec.library.accountsdk.utils.ToastUtils;
import com.zenritec.library.accountsdk.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class JsBridgeWebView implements PublicJsCallInterface {
    private static final String TAG = "JsBridgeWebView";
    private static final String ACTION_REDIRECT = "redirect";
    private static final String ACTION_LOGIN = "login";
    private static final String ACTION_NET_ERR = "neterr";
    private static final String ACTION_COPY = "copy";
    /**
     * 当前进入界面activity
     */
    private Activity mContext;
    /**
     * Both the target of every posted callback script and the view whose message queue runs it;
     * when null, postUrl drops every callback.
     */
    private WebView mCurrentWebView;

    public JsBridgeWebView(Activity context, WebView webView) {
        this.mContext = context;
        this.mCurrentWebView = webView;
    }

    /**
     * Builds a call with the argument inserted verbatim, so callers must pass valid script text:
     * "1", "0", or a JSON-quoted string. For example, callback "onDone" and argument "1" give
     * "javascript:onDone(1)". An empty callback name yields "", which postUrl then ignores.
     */
    private String generateCallJs(String callbackJsCallUrl, String parma) {
        String url = "";
        if (!TextUtils.isEmpty(callbackJsCallUrl)) {
            url = "javascript:" + callbackJsCallUrl + "(" + parma + ")";
        }
        return url;
    }

    /**
     * Wraps the request's own "action" and "syn" query values, plus the optional params map under
     * "data", into one JSON object passed to the callback. Keys whose values are absent are left
     * out. Both the callback name and callUrl must be non-empty, or "" is returned.
     */
    private String generateCallJs(String callbackJsCallUrl, String callUrl, Map params) {
        String url = "";
        if (!TextUtils.isEmpty(callbackJsCallUrl) && !TextUtils.isEmpty(callUrl)) {
            Uri originalUri = Uri.parse(callUrl);
            String action = originalUri.getQueryParameter("action");
            String syn = originalUri.getQueryParameter("syn");
            Map<String, Object> resultParams = new HashMap<>();
            if (null != action) {
                resultParams.put("action", action);
            }
            if (null != syn) {
                resultParams.put("syn", syn);
            }
            if (null != params) {
                resultParams.put("data", params);
            }
            url = "javascript:" + callbackJsCallUrl + "(" + Utils.mapToJson(resultParams) + ")";
        }
        return url;
    }

    /**
     * 处理自定义路由: zenritec://
     *
     * @param callUrl           h5请求URL
     * @param openType          打开类型: 1: 外部浏览器打开, 非1: 在当前WebView中打开
     * @param callbackJsCallUrl callback 标识，跳转成功后native会通过这个标致执行h5的回调
     */
    private boolean handleCustomUrl(String callUrl, int openType, String callbackJsCallUrl) {
        if (TextUtils.isEmpty(callUrl))
            return false;
        if (callUrl.startsWith("zenritec://")) {//自定义协议的路由逻辑
            Uri originalUri = Uri.parse(callUrl);
            String action = originalUri.getQueryParameter("action");
            String url;
            if (ACTION_REDIRECT.equalsIgnoreCase(action)) {// zenritec://redirect?action=redirect&url=
                String redirectUrl = originalUri.getQueryParameter("url");
                if (!TextUtils.isEmpty(redirectUrl)) {
                    openURL(redirectUrl, openType, "");
                }
                // The callback gets the whole request URL as a JSON string literal, so the quotes
                // and escapes keep the script valid.
                url = generateCallJs(callbackJsCallUrl, JSON.toJSONString(callUrl));
            } else if (ACTION_LOGIN.equalsIgnoreCase(action)) {// zenritec://login?action=login
                gotoLogin();
                url = generateCallJs(callbackJsCallUrl, JSON.toJSONString(callUrl));
            } else if (ACTION_NET_ERR.equalsIgnoreCase(action)) {// zenritec://neterr?action=neterr
                url = generateCallJs(callbackJsCallUrl, JSON.toJSONString(callUrl));
            } else if (ACTION_COPY.equalsIgnoreCase(action)) {// zenritec://copy?action=copy&text="要复制的文案"
                String text = originalUri.getQueryParameter("text");
                if (!TextUtils.isEmpty(text)) {
                    Utils.copyToClipboard(mContext, "text", text);
                    ToastUtils.showShort(R.string.copy_success);
                }
                Map<String, Object> params = new HashMap<>();
                String syncTime = originalUri.getQueryParameter("syn");
                params.put("syn", syncTime);
                url = generateCallJs(callbackJsCallUrl, callUrl, params);
            } else {
                return true;
            }
            postUrl(url);
            return true;
        } else if (callUrl.startsWith(mContext.getPackageName() + "://")) {// 包名://
            if (WebViewJsBridgeCall.getInstance().getJsJumpCallback() != null) {
                Map params = WebViewJsBridgeCall.getInstance().getJsJumpCallback().handleURL(callUrl);
                String url = generateCallJs(callbackJsCallUrl, callUrl, params);
                postUrl(url);
            }
            return true;
        } else if (callUrl.startsWith("market://")) {// market://
            Utils.gotoMarket(callUrl);
            return true;
        } else if (callUrl.endsWith("://")) {// 只有协议头时按App标识打开对应App
            String appFlag = callUrl.substring(0, callUrl.indexOf("://"));
            if (Utils.isAppInstalled(appFlag)) {
                Utils.gotoApp(appFlag);
            } else {
                Utils.gotoZenritecWebsite();
            }
            return true;
        }
        return false;
    }

    /**
     * 拉起第三方的小程序
     *
     * @param callUrl           h5请求URL
     * @param callbackJsCallUrl callback 标识，跳转成功后native会通过这个标致执行h5的回调
     */
    private boolean handleMiniProgram(String callUrl, String callbackJsCallUrl) {
        if (TextUtils.isEmpty(callUrl)) {
            return false;
        }

        boolean flag = false;
        String js = null;
        if (callUrl.startsWith("miniprogram://")) {//拉起第三方的小程序
            String name = "";
            String path = "";
            String type = "";
            if (Utils.isWeixinAvilible()) {
                String[] params = callUrl.split("&");
                try {
                    if (params != null && params.length > 0) {
                        for (String param : params) {
                            if (param.contains("name")) {//微信小程序的名字
                                name = param.substring(param.indexOf("=") + 1);
                            } else if (param.contains("type")) {//小程序版本类型
                                type = param.substring(param.indexOf("=") + 1);
                            } else if (param.contains("path")) {//小程序的页面地址
                                path = param.substring(param.indexOf("=") + 1);
                            }
                        }
                    }
                } catch (Exception e) {
                }
                // Reports "1" only when openMiniProgram accepts the version type. That method
                // returns true for types "0", "1" and "2" even when it only shows the
                // not-installed dialog, and an empty type yields "0".
                if (openMiniProgram(name, path, type)) {
                    js = generateCallJs(callbackJsCallUrl, "1");
                } else {
                    js = generateCallJs(callbackJsCallUrl, "0");
                }
            } else {
                js = generateCallJs(callbackJsCallUrl, "0");
            }
            postUrl(js);
            flag = true;
        }
        return flag;
    }

    /**
     * 处理调用第三方的App的页面
     *
     * @param callUrl           h5请求URL
     * @param callbackJsCallUrl callback 标识，跳转成功后native会通过这个标致执行h5的回调
     */
    private boolean handleThirdAppUrl(String callUrl, String callbackJsCallUrl) {
        if (TextUtils.isEmpty(callUrl)) {
            return false;
        }
        String packageName;
        if (callUrl.startsWith("taobao://")) {
            packageName = "com.taobao.taobao";
        } else if (callUrl.startsWith("tmall://")) {
            packageName = "com.tmall.wireless";
        } else if (callUrl.startsWith("openApp.jdMobile://")) {
            packageName = "com.jingdong.app.mall";
        } else {
            return false;
        }
        Intent i;
        // The launch intent does not depend on whether the app is installed; the callback always
        // reports "1" after startActivity returns. If no activity can handle the intent, the
        // exception reaches openURL's catch, which reports "0".
        if (Utils.isAppInstalled(packageName)) {// 已安装则跳转到第三方的App
            i = new Intent(Intent.ACTION_VIEW, Uri.parse(callUrl));
        } else {
            i = new Intent(Intent.ACTION_VIEW, Uri.parse(callUrl));
        }
        mContext.startActivity(i);
        String url = generateCallJs(callbackJsCallUrl, "1");
        postUrl(url);
        return true;
    }

    /**
     * 处理h5请求正常链接
     *
     * @param callUrl           h5请求URL
     * @param openType          打开类型: 1: 外部浏览器打开, 非1: 在当前WebView中打开
     * @param callbackJsCallUrl callback 标识，跳转成功后native会通过这个标致执行h5的回调
     */
    private boolean handleWebUrl(String callUrl, int openType, String callbackJsCallUrl) {
        if (TextUtils.isEmpty(callUrl))
            return false;
        boolean flag = false;
        // Any URL starting with "http" is claimed, which also covers https.
        if (callUrl.startsWith("http") || callUrl.startsWith("https")) {
            flag = true;
            if (openType == 1) {// 外部浏览器打开
                Utils.gotoBrower(callUrl);
                // For an external open, the local callUrl is replaced with the callback script, so
                // the single postUrl below runs only the callback and the WebView does not
                // navigate.
                callUrl = generateCallJs(callbackJsCallUrl, "1");
            } else {//在当前WebView中打开

                // For an in-place open, the callback is queued before the page load; posted
                // runnables run in order, so the script reaches the current page before navigation
                // starts.
                String jsCallback = generateCallJs(callbackJsCallUrl, "1");
                postUrl(jsCallback);
            }
            postUrl(callUrl);
        }
        return flag;
    }

    /**
     * JavascriptInterface methods are called off the UI thread, and WebView must be used on its
     * own thread, so loadUrl is posted to the view's queue instead of being called directly.
     */
    private void postUrl(final String url) {
        if (mCurrentWebView != null && !TextUtils.isEmpty(url)) {
            mCurrentWebView.post(new Runnable() {
                @Override
                public void run() {
                    mCurrentWebView.loadUrl(url);
                }
            });
        }
    }

    @JavascriptInterface
    @Override
    public String getAppId() {
        String app_id = MetaDataUtil.getAppId();
        // The metadata values "0" and "-1", like an empty value, are reported to the page as "",
        // so scripts test one empty-string case.
        return TextUtils.isEmpty(app_id) || app_id.equals("0") || app_id.equals("-1") ? "" : app_id;
    }

    @JavascriptInterface
    @Override
    public String getAppVersion() {
        return Utils.getAppVersionName();
    }

    @JavascriptInterface
    @Override
    public String getChannel() {
        return Global.APPCHANNEL;
    }

    @JavascriptInterface
    @Override
    public String getDeviceId() {
        return AccountHelp.getInstance().getDeviceId();
    }

    @JavascriptInterface
    @Override
    public String getUid() {
        return AccountHelp.getInstance().getCurrentUid();
    }

    @JavascriptInterface
    @Override
    public boolean gotoLogin() {
        if (WebViewJsBridgeCall.getInstance().getJsJumpCallback() != null) {
            WebViewJsBridgeCall.getInstance().getJsJumpCallback().gotoLogin();
            return true;
        }
        return false;
    }

    @JavascriptInterface
    @Override
    public boolean reportGiftResult(boolean success, String orderId, String goodsId) {
        if (WebViewJsBridgeCall.getInstance().getJsJumpCallback() != null) {
            WebViewJsBridgeCall.getInstance().getJsJumpCallback().reportGiftResult(mContext, success, orderId, goodsId);
            return true;
        }
        return false;
    }

    @JavascriptInterface
    @Override
    public int isWechatInstalled() {
        // Returns 1 or 0 instead of a boolean; the check uses channel type "3" through
        // AccountHelp.
        boolean isWechatInstalled = AccountHelp.getInstance().isAppInstalledForChannelType("3");
        if (isWechatInstalled) {
            return 1;
        }
        return 0;
    }

    @JavascriptInterface
    @Override
    public boolean openMiniProgram(String userName, String path, String version_type) {
        boolean flag = false;
        // Only version types "0", "1" and "2" are acted on. Any other string returns false and
        // does nothing. A null type throws here; handleMiniProgram always passes at least "".
        if (version_type.equals("1") || version_type.equals("0") || version_type.equals("2")) {
            flag = true;
            boolean isWechatInstalled = AccountHelp.getInstance().isAppInstalledForChannelType("3");
            if (isWechatInstalled) {
                AccountHelp.getInstance().openMiniProgram(userName, path, version_type);
            } else {// 未安装微信则弹出提示
                // The dialog is built on the UI thread because this method can run on the
                // JavaScript bridge thread.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog dialog = new AlertDialog.Builder(mContext).setTitle("\u60a8\u8fd8\u6ca1\u6709\u5b89\u88c5\u5fae\u4fe1\uff0c\u8bf7\u626b\u63cf\u4e8c\u7ef4\u7801\u6253\u5f00\u5c0f\u7a0b\u5e8f").setCancelable(true).setNegativeButton("\u77e5\u9053\u4e86", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                        dialog.show();
                    }
                });
            }
        }
        return flag;
    }

    @JavascriptInterface
    @Override
    public void openURL(String callUrl, int openType, String callbackJsCallUrl) {
        if (TextUtils.isEmpty(callUrl))
            return;
        try {
            String copyCallUrl = callUrl;
            // Handler order matters: the web check runs first, so a URL it claims never reaches
            // the scheme handlers. Each later handler runs only if every earlier one returned
            // false.
            boolean isHandle = handleWebUrl(copyCallUrl, openType, callbackJsCallUrl);
            if (!isHandle) {
                isHandle = handleThirdAppUrl(copyCallUrl, callbackJsCallUrl);
            }
            if (!isHandle) {
                isHandle = handleMiniProgram(copyCallUrl, callbackJsCallUrl);
            }
            if (!isHandle) {
                isHandle = handleCustomUrl(copyCallUrl, openType, callbackJsCallUrl);
            }
            L.i(TAG, isHandle ? "the url is handled!" : "the url is not handled!!!");
        } catch (Exception e) {
            e.printStackTrace();
            String url = generateCallJs(callbackJsCallUrl, "0");
            postUrl(url);
        }
    }

}
