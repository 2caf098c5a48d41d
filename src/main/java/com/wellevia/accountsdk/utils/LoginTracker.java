/*
 * Turns login, binding, verification-code and agreement screen actions into analytics events. Each
 * public method picks an event id from the constants below and builds a parameter map under the
 * PARAM_ keys. It hands both to reportEvent, which forwards them to DfgaAnalytics.uploadEvent2;
 * that call adds sdk_version and turns null values into empty strings. Methods without parameters
 * pass a null map, which uploadEvent2 replaces, and the _np error reports share reportNp for their
 * code and msg pair. The class keeps no state of its own.
 */
package com.wellevia.accountsdk.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class LoginTracker {

    // 确保使用英文下划线，禁止使用驼峰
    private static final String EVENT_ENTRY_FAST_LOGIN_PAGE = "entry_fast_login_page";
    /**
     * The string values are the event ids passed to uploadEvent2 and seen in the analytics data;
     * changing a value changes the reported event, while the Java names can be renamed freely.
     */
    private static final String EVENT_ENTRY_FAST_BIND_PAGE = "entry_fast_bind_page";
    private static final String EVENT_FAST_LOGIN_BTN_CLICK = "fast_login_btn_click";
    private static final String EVENT_OTHER_LOGIN_BTN_CLICK = "other_login_btn_click";
    private static final String EVENT_ENTRY_OTHER_LOGIN_PAGE = "entry_other_login_page";
    private static final String EVENT_OTHER_LOGIN_PWD_BTN_CLICK = "other_login_page_pwd_btn_click";
    private static final String EVENT_OTHER_LOGIN_SMS_BTN_CLICK = "other_login_page_sms_log_btn_click";
    private static final String EVENT_OTHER_LOGIN_AGREEMENT_CHECK = "other_login_page_check_agreemt";
    private static final String EVENT_PWD_LOGIN_AGREEMENT_CHECK = "pwd_login_page_check_agreemt";
    private static final String EVENT_VISITOR_LOGIN_CLICK = "visitor_login_click";
    private static final String EVENT_HUAWEI_LOGIN_SUCCESS = "huawei_login_success";
    private static final String EVENT_XIAOMI_LOGIN_SUCCESS = "xiaomi_login_success";
    private static final String EVENT_QQ_LOGIN_SUCCESS = "qq_login_success";
    private static final String EVENT_WEIXIN_LOGIN_SUCCESS = "weixin_login_success";
    private static final String EVENT_ENTRY_PWD_LOGIN_PAGE = "entry_pwd_login_page";
    private static final String EVENT_PWD_LOGIN_BTN_CLICK = "pwd_login_page_log_btn_click";
    private static final String EVENT_PWD_LOGIN_SMS_BTN_CLICK = "pwd_login_page_sms_log_btn_click";
    private static final String EVENT_PWD_LOGIN_BACK_BTN_CLICK = "pwd_login_page_back_btn_click";
    private static final String EVENT_WECHAT_CLICK = "wechat_click";
    private static final String EVENT_QQ_CLICK = "qq_click";
    private static final String EVENT_QQ_LOGIN_ERROR = "qq_login_error";
    private static final String EVENT_WEIXIN_LOGIN_ERROR = "weixin_login_error";
    private static final String EVENT_HUAWEI_LOGIN_ERROR = "huawei_login_error";
    private static final String EVENT_XIAOMI_LOGIN_ERROR = "xiaomi_login_error";

    private static final String EVENT_ENTRY_SMS_CODE_PAGE = "entry_sms_ver_code_page";
    private static final String EVENT_FAST_LOGIN_PAGE_DURATION = "fast_login_page_duration";
    private static final String EVENT_FAST_LOGIN_SUCCESS = "fast_login_success";
    private static final String EVENT_FAST_LOGIN_FAILED = "fast_login_failed";
    private static final String EVENT_OTHER_LOGIN_BACK_BTN_CLICK = "other_login_page_back_btn_click";
    private static final String EVENT_AGREE_BTN_CLICK = "agree_btn_click";
    private static final String EVENT_DISAGREE_BTN_CLICK = "disagree_btn_click";
    private static final String EVENT_CANCEL_LOGIN = "cancel_login";
    private static final String EVENT_SMS_CODE_BTN_CLICK = "sms_ver_code_page_ver_code_btn_click";
    private static final String EVENT_SMS_CODE_PAGE_BACK = "sms_ver_code_page_back_btn_click";
    private static final String EVENT_SMS_CODE_SUBMIT_BTN_CLICK = "sms_ver_code_page_sbm_btn_click";
    private static final String EVENT_SMS_CODE_BTN_VOICE_VER_CLICK = "sms_ver_code_page_voice_ver_code_btn_click";
    private static final String EVENT_AGREEMENT_POPUP_SHOW = "agreemt_popup_show";
    private static final String EVENT_SHOW_FAST_LOGIN = "show_fast_login";

    private static final String EVENT_VOICE_VER_CODE_PAGE_VER_CODE_BTN_CLICK = "voice_ver_code_page_ver_code_btn_click";
    private static final String EVENT_VOICE_VER_CODE_PAGE_SBM_BTN_CLICK = "voice_ver_code_page_sbm_btn_click";
    private static final String EVENT_VOICE_VER_CODE_PAGE_BACK_BTN_CLICK = "voice_ver_code_page_back_btn_click";
    private static final String EVENT_ENTRY_VOICE_VER_CODE_PAGE = "entry_voice_ver_code_page";

    // 页面名
    private static final String EVENT_FAST_LOGIN_PAGE = "fast_login";
    /**
     * These are not event ids but values for the page parameter. They are passed to
     * reportPageView, reportBlankPageView, reportWechatClick and reportQqClick to record which
     * screen an action came from.
     */
    private static final String EVENT_OTHER_LOGIN_PAGE = "other_login";
    private static final String EVENT_PWD_LOGIN_PAGE = "pwd_login";
    // 支付归因事件
    private static final String EVENT_HUAWEI_PAY_ATTRIBUTION_NP = "huawei_payment_attribution_np";
    // 绑定手机相关
    private static final String EVENT_ENTRY_BIND_PAGE = "entry_bind_page";
    private static final String EVENT_OTHER_MOBILE_BTN_CLICK = "bind_page_other_mobile_btn_click";
    private static final String EVENT_FAST_BIND_BTN_CLICK = "bind_page_fast_bind_btn_click";
    private static final String EVENT_SHOW_FAST_BIND = "show_fast_bind";

    // 报错相关事件
    // 异常事件
    private static final String EVENT_FAST_BIND_NP = "fast_bind_np";
    /**
     * Most _np error events are sent through reportNp with code and msg; the payment-attribution,
     * third-bind and third-party-authorization events build their maps inline, the last two with
     * extra fields.
     */
    private static final String EVENT_THIRD_INFO_NP = "third_information_np";
    private static final String EVENT_WECHAT_LOGIN_NP = "login_by_wechat_np";
    private static final String EVENT_MESSAGE_LOGIN_NP = "login_by_message_np";
    private static final String EVENT_PASSWORD_LOGIN_NP = "login_by_password_np";
    private static final String EVENT_IS_SET_PASSWORD_NP = "is_set_password_np";
    private static final String EVENT_SEND_SMS_NP = "send_sms_np";
    private static final String EVENT_SEND_VOICE_NP = "send_voice_np";
    private static final String EVENT_FAST_LOGIN_NP = "fast_login_np";
    private static final String EVENT_DEFAULT_NP = "";
    private static final String EVENT_MOBILE_CODE_LIST_NP = "mobile_code_list_np";
    private static final String EVENT_MOBILE_NP = "";
    // 三方
    private static final String EVENT_THIRD_PARTY_AUTHORIZATION_FAILED_NP = "third_party_authorization_failed_np";
    private static final String EVENT_THIRD_BIND_NP = "third_bind_np";
    private static final String EVENT_THIRD_BIND_MOBILE_NP = "third_bind_mobile_np";

    private static final String EVENT_LOGIN_SUCCESS = "login_success";
    private static final String EVENT_SHOW_FAST_LOGIN_NP = "show_fast_login_np";
    private static final String EVENT_LOGIN_SUCCESS_NP = "login_success_np";
    /**
     * Login outcome events: login_failed carries method, code and msg, while the success events
     * carry only method.
     */
    private static final String EVENT_LOGIN_FAILED = "login_failed";
    private static final String EVENT_URL_PAGE = "";
    private static final String EVENT_WEBVIEW_PAGE_SHOW_FAILED = "webview_page_show_failed";
    private static final String EVENT_SERVICE_ERROR = "service_error";
    // bind_mobile相关
    private static final String EVENT_BIND_MOBILE_SUCCESS = "bind_mobile_success";
    private static final String EVENT_BIND_MOBILE_FAILED = "bind_mobile_failed";
    private static final String EVENT_BIND_PAGE_VER_CODE_BTN_CLICK = "bind_page_ver_code_btn_click";
    private static final String EVENT_SHARING_POPUP_SHOW = "sharing_popup_show";
    private static final String EVENT_SHARING_AGREE_BTN_CLICK = "sharing_agree_btn_click";
    private static final String EVENT_SHARING_DISAGREE_BTN_CLICK = "sharing_disagree_btn_click";
    private static final String EVENT_BIND_PAGE_BACK = "bind_page_back";
    private static final String EVENT_BIND_PAGE_SKIP = "bind_page_skip";

    private static final String BLANK_EVENT_PAGE = "";



    // 确保使用英文下划线，禁止使用驼峰
    private static final String PARAM_MSG = "msg";
    /**
     * Keys of the parameter map; the values, not the Java names, reach the analytics data.
     */
    private static final String PARAM_METHOD = "method";
    private static final String PARAM_PAGE = "page";
    private static final String PARAM_URL = "url";
    private static final String PARAM_DURATION = "duration";
    private static final String PARAM_AUTH_TYPE = "auth_type";
    private static final String PARAM_SOURCE = "source";
    private static final String PARAM_CODE = "code";
    private static final String PARAM_ERR_INFO = "err_info";
    private static final String PARAM_BIND_MODE = "bind_mode";

    /**
     * 登录失败
     * @param method 登录方式
     * @param code 错误码
     * @param msg 错误信息
     */
    public static void reportLoginFailed(String method, int code, String msg) {
        // ParamsBuilder collects the fields in one expression. The int code is sent as its decimal
        // string, so -1 becomes "-1". method or msg may be null: the null is stored, and
        // uploadEvent2 sends it as an empty string.
        Map<String, String> map = new ParamsBuilder()
                .put(PARAM_METHOD, method)
                .put(PARAM_CODE, code + "")
                .put(PARAM_MSG, msg)
                .build();
        reportEvent(EVENT_LOGIN_FAILED, map);
    }

    /**
     * 服务报错
     * @param url 服务url
     * @param code 错误码
     * @param msg 错误信息
     */
    public static void reportServiceError(String url, int code, String msg) {
        // Same shape as reportLoginFailed, with the service url in place of the login method.
        Map<String, String> map = new ParamsBuilder()
                .put(PARAM_URL, url)
                .put(PARAM_CODE, code + "")
                .put(PARAM_MSG, msg)
                .build();
        reportEvent(EVENT_SERVICE_ERROR, map);
    }

    /**
     * 访问具体页面
     */
    public static void reportPageView(String page) {
        // Sends the page-view event under BLANK_EVENT_PAGE with the page name as its only
        // caller-supplied field; page is stored even when null.
        Map<String, String> map = new HashMap<>();
        map.put(PARAM_PAGE, page);
        reportEvent(BLANK_EVENT_PAGE, map);
    }

    /**
     * 微信登录失败
     * @param err_info 错误信息
     */
    public static void reportWeixinLoginError(String err_info) {
        // err_info is added only when non-empty, so reportWeixinLoginError(null) still sends the
        // event, carrying only sdk_version. The other *LoginError methods below follow the same
        // rule.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(err_info)) {
            map.put(PARAM_ERR_INFO, err_info);
        }
        reportEvent(EVENT_WEIXIN_LOGIN_ERROR, map);
    }

    /**
     * 访问快速登陆页面
     */
    public static void reportFastLoginPage() {
        // Page-view wrapper: sends the fast_login page name rather than an event id of its own.
        reportPageView(EVENT_FAST_LOGIN_PAGE);
    }

    /**
     * qq登录成功
     */
    public static void reportQqLoginSuccess() {
        // Passing null is allowed for events without parameters: uploadEvent2 substitutes a new
        // map, so the event carries only sdk_version. The no-argument methods that call
        // reportEvent directly rely on this.
        reportEvent(EVENT_QQ_LOGIN_SUCCESS, null);
    }

    /**
     * 华为登录成功
     */
    public static void reportHuaweiLoginSuccess() {
        reportEvent(EVENT_HUAWEI_LOGIN_SUCCESS, null);
    }

    /**
     * 小米登陆成功
     */
    public static void reportXiaomiLoginSuccess() {
        reportEvent(EVENT_XIAOMI_LOGIN_SUCCESS, null);
    }

    /**
     * 其他登录方式按钮点击
     */
    public static void reportOtherLoginButtonClick() {
        reportEvent(EVENT_OTHER_LOGIN_BTN_CLICK, null);
    }

    /**
     * 进入快速登录页面
     */
    public static void reportEntryFastLoginPage() {
        // An entry event with its own id, separate from the page-view events that
        // reportFastLoginPage and reportFastLoginPageView send with the fast_login page name.
        reportEvent(EVENT_ENTRY_FAST_LOGIN_PAGE, null);
    }

    /**
     * 快速登录点击
     */
    public static void reportFastLoginButtonClick() {
        reportEvent(EVENT_FAST_LOGIN_BTN_CLICK, null);
    }

    /**
     * 进入其他登录页面
     */
    public static void reportEntryOtherLoginPage() {
        reportEvent(EVENT_ENTRY_OTHER_LOGIN_PAGE, null);
    }

    /**
     * 其他登录页面密码登录点击
     */
    public static void reportOtherLoginPwdButtonClick() {
        reportEvent(EVENT_OTHER_LOGIN_PWD_BTN_CLICK, null);
    }

    /**
     * 其他登录页面验证码登录点击
     */
    public static void reportOtherLoginSmsButtonClick() {
        reportEvent(EVENT_OTHER_LOGIN_SMS_BTN_CLICK, null);
    }

    /**
     * 其他登录页面微信登录点击
     */
    public static void reportOtherLoginWechatClick() {
        // Delegates to reportWechatClick with the other_login page name, so the shared
        // wechat_click event is told apart by its page field.
        reportWechatClick(EVENT_OTHER_LOGIN_PAGE);
    }

    /**
     * 其他登录页面QQ登录点击
     */
    public static void reportOtherLoginQqClick() {
        reportQqClick(EVENT_OTHER_LOGIN_PAGE);
    }

    /**
     * 访问具体空白页面
     */
    public static void reportOtherLoginBlankPage() {
        // Uses reportBlankPageView with the other_login page name.
        reportBlankPageView(EVENT_OTHER_LOGIN_PAGE);
    }

    /**
     * 访问具体页面
     */
    public static void reportOtherLoginPage() {
        reportPageView(EVENT_OTHER_LOGIN_PAGE);
    }

    /**
     * 页面返回按钮
     */
    public static void reportOtherLoginBackButtonClick() {
        reportEvent(EVENT_OTHER_LOGIN_BACK_BTN_CLICK, null);
    }

    /**
     * 访问密码登录页面
     */
    public static void reportEntryPwdLoginPage() {
        reportEvent(EVENT_ENTRY_PWD_LOGIN_PAGE, null);
    }
    /**
     * 密码登录页面登录点击
     */
    public static void reportPwdLoginLogButtonClick() {
        reportEvent(EVENT_PWD_LOGIN_BTN_CLICK, null);
    }

    /**
     * 微信登录点击
     */
    private static void reportWechatClick(String page) {
        // Private, so within this class the page value comes only from the page constants passed
        // by the fast, other and password login wrappers.
        Map<String, String> map = new HashMap<>();
        map.put(PARAM_PAGE, page);
        reportEvent(EVENT_WECHAT_CLICK, map);
    }

    /**
     * qq登录点击
     * @param page 所在页面
     */
    private static void reportQqClick(String page) {
        // Same pattern as reportWechatClick, for the qq_click event.
        Map<String, String> map = new HashMap<>();
        map.put(PARAM_PAGE, page);
        reportEvent(EVENT_QQ_CLICK, map);
    }

    /**
     * qq登录错误
     */
    public static void reportQqLoginError(String err_info) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(err_info)) {
            map.put(PARAM_ERR_INFO, err_info);
        }
        reportEvent(EVENT_QQ_LOGIN_ERROR, map);
    }

    /**
     * 华为登录错误
     */
    public static void reportHuaweiLoginError(String err_info) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(err_info)) {
            map.put(PARAM_ERR_INFO, err_info);
        }
        reportEvent(EVENT_HUAWEI_LOGIN_ERROR, map);
    }

    /**
     * 小米登录错误
     */
    public static void reportXiaomiLoginError(String err_info) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(err_info)) {
            map.put(PARAM_ERR_INFO, err_info);
        }
        reportEvent(EVENT_XIAOMI_LOGIN_ERROR, map);
    }

    /**
     * 用户成功登录
     * @param method 登陆方式
     */
    public static void reportLoginSuccess(String method) {
        Map<String, String> map = new HashMap<>();
        map.put(PARAM_METHOD, method);
        reportEvent(EVENT_LOGIN_SUCCESS, map);
    }

    /**
     * 进入一键绑定的页面
     */
    public static void reportEntryFastBindPage(String source) {
        // Source is passed straight through, even when null or empty, unlike reportEntryBindPage,
        // which drops such calls.
        Map<String, String> map = new HashMap<>();
        map.put(PARAM_SOURCE, source);
        reportEvent(EVENT_ENTRY_FAST_BIND_PAGE, map);
    }

    /**
     * 绑定页使用其他手机号点击
     */
    public static void reportBindPageOtherMobileClick(String source) {
        Map<String, String> map = new HashMap<>();
        map.put(PARAM_SOURCE, source);
        reportEvent(EVENT_OTHER_MOBILE_BTN_CLICK, map);
    }

    /**
     * 绑定页一键绑定点击
     */
    public static void reportBindPageFastBindClick(String source) {
        Map<String, String> map = new HashMap<>();
        map.put(PARAM_SOURCE, source);
        reportEvent(EVENT_FAST_BIND_BTN_CLICK, map);
    }

    /**
     * 进入普通绑定页面，来源为空时不上报
     * @param source 三方来源
     */
    public static void reportEntryBindPage(String source) {
        // Returns without sending anything when source is null or empty, so opening a bind page
        // without a third-party source produces no entry event.
        if (TextUtils.isEmpty(source)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put(PARAM_SOURCE, source);
        reportEvent(EVENT_ENTRY_BIND_PAGE, map);
    }

    /**
     * 进入一键绑定页面
     * @param source  三方来源
     */
    public static void reportShowFastBind(String source) {
        // There is no empty-source check here, so this event is sent on every call.
        Map<String, String> map = new HashMap<>();
        map.put(PARAM_SOURCE, source);
        reportEvent(EVENT_SHOW_FAST_BIND, map);
    }

    /**
     * 绑定页面获取验证码点击
     */
    public static void reportBindPageVerCodeClick(String source) {
        Map<String, String> map = new HashMap<>();
        map.put(PARAM_SOURCE, source);
        reportEvent(EVENT_BIND_PAGE_VER_CODE_BTN_CLICK, map);
    }

    /**
     * 分享弹窗显示
     */
    public static void reportSharingPopupShow(String method) {
        // The sharing popup show, agree and disagree events each carry only the method field,
        // stored as given.
        Map<String, String> map = new HashMap<>();
        map.put(PARAM_METHOD, method);
        reportEvent(EVENT_SHARING_POPUP_SHOW, map);
    }

    /**
     * 同意分享
     */
    public static void reportSharingAgreeClick(String method) {
        Map<String, String> map = new HashMap<>();
        map.put(PARAM_METHOD, method);
        reportEvent(EVENT_SHARING_AGREE_BTN_CLICK, map);
    }

    /**
     * 不同意分享
     */
    public static void reportSharingDisagreeClick(String method) {
        Map<String, String> map = new HashMap<>();
        map.put(PARAM_METHOD, method);
        reportEvent(EVENT_SHARING_DISAGREE_BTN_CLICK, map);
    }

    /**
     * 浏览具体url页面
     */
    public static void reportUrlPage(String url) {
        // An empty url is left out of the map, but the event is still sent.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(url)) {
            map.put(PARAM_URL, url);
        }
        reportEvent(EVENT_URL_PAGE, map);
    }

    /**
     * 游客登录点击
     */
    public static void reportVisitorLoginClick(String page) {
        // The caller supplies the page here, rather than it coming from a page constant.
        Map<String, String> map = new HashMap<>();
        map.put(PARAM_PAGE, page);
        reportEvent(EVENT_VISITOR_LOGIN_CLICK, map);
    }

    /**
     * 显示登录方式
     */
    public static void reportShowFastLoginNp(String method) {
        // Sends show_fast_login_np with the method, whereas reportShowFastLogin sends
        // show_fast_login with no fields.
        Map<String, String> map = new HashMap<>();
        map.put(PARAM_METHOD, method);
        reportEvent(EVENT_SHOW_FAST_LOGIN_NP, map);
    }

    /**
     * 用户成功登录
     * @param method 登录方式
     */
    public static void reportLoginSuccessNp(String method) {
        // Same method field as reportLoginSuccess, but under the login_success_np event id.
        Map<String, String> map = new HashMap<>();
        map.put(PARAM_METHOD, method);
        reportEvent(EVENT_LOGIN_SUCCESS_NP, map);
    }

    /**
     * 快速登录页QQ登录点击
     */
    public static void reportFastLoginQqClick() {
        reportQqClick(EVENT_FAST_LOGIN_PAGE);
    }

    /**
     * 密码登录页验证码登录点击
     */
    public static void reportPwdLoginSmsLogButtonClick() {
        reportEvent(EVENT_PWD_LOGIN_SMS_BTN_CLICK, null);
    }

    /**
     * 密码登录页微信登录点击
     */
    public static void reportPwdLoginWechatClick() {
        reportWechatClick(EVENT_PWD_LOGIN_PAGE);
    }

    /**
     * 短信验证码页点击语音验证码
     */
    public static void reportSmsVoiceButtonClick(String authType, String source) {
        // Verification-code page events carry both auth_type and source. Neither is checked, so a
        // null is sent as an empty string.
        Map<String, String> map = new HashMap<>();
        map.put(PARAM_AUTH_TYPE, authType);
        map.put(PARAM_SOURCE, source);
        reportEvent(EVENT_SMS_CODE_BTN_VOICE_VER_CLICK, map);
    }

    /**
     * 访问空白快速登录页面
     */
    public static void reportFastLoginPageView() {
        reportBlankPageView(EVENT_FAST_LOGIN_PAGE);
    }

    /**
     * 语音验证码页点击提交
     */
    public static void reportVoiceSubmitClick(String authType, String source) {
        Map<String, String> map = new HashMap<>();
        map.put(PARAM_AUTH_TYPE, authType);
        map.put(PARAM_SOURCE, source);
        reportEvent(EVENT_VOICE_VER_CODE_PAGE_SBM_BTN_CLICK, map);
    }

    /**
     * 语音验证码 返回
     */
    public static void reportVoiceBackClick(String authType, String source) {
        Map<String, String> map = new HashMap<>();
        map.put(PARAM_AUTH_TYPE, authType);
        map.put(PARAM_SOURCE, source);
        reportEvent(EVENT_VOICE_VER_CODE_PAGE_BACK_BTN_CLICK, map);
    }

    /**
     * 绑定页面点击返回
     * @param source 三方来源
     * @param bind_mode 绑定方式
     */
    public static void reportBindPageBack(String source, String bind_mode) {
        // Back and skip events carry source plus bind_mode, both stored as given.
        Map<String, String> map = new HashMap<>();
        map.put(PARAM_SOURCE, source);
        map.put(PARAM_BIND_MODE, bind_mode);
        reportEvent(EVENT_BIND_PAGE_BACK, map);
    }

    /**
     * 绑定页面未绑定直接跳过按钮点击
     */
    public static void reportBindPageSkip(String source, String bind_mode) {
        Map<String, String> map = new HashMap<>();
        map.put(PARAM_SOURCE, source);
        map.put(PARAM_BIND_MODE, bind_mode);
        reportEvent(EVENT_BIND_PAGE_SKIP, map);
    }

    /**
     * webview页面显示失败上报
     */
    public static void reportWebviewShowFailed(String url, String msg) {
        // url and msg are each added only when non-empty, so the event can arrive with neither
        // field.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(url)) {
            map.put(PARAM_URL, url);
        }
        if (!TextUtils.isEmpty(msg)) {
            map.put(PARAM_MSG, msg);
        }
        reportEvent(EVENT_WEBVIEW_PAGE_SHOW_FAILED, map);
    }


    // 报错相关
    public static void reportFastBindNp(int code, String msg) {
        // Error report: code and msg go through reportNp under the fast_bind_np event.
        reportNp(EVENT_FAST_BIND_NP, code, msg);
    }

    public static void reportThirdInformationNp(int code, String msg) {
        reportNp(EVENT_THIRD_INFO_NP, code, msg);
    }

    /**
     * 提交按钮点击
     */
    public static void reportSmsSubmitClick(String authType, String source) {
        Map<String, String> map = new HashMap<>();
        map.put(PARAM_AUTH_TYPE, authType);
        map.put(PARAM_SOURCE, source);
        reportEvent(EVENT_SMS_CODE_SUBMIT_BTN_CLICK, map);
    }

    /**
     * 返回点击
     */
    public static void reportSmsBackClick(String authType, String source) {
        Map<String, String> map = new HashMap<>();
        map.put(PARAM_AUTH_TYPE, authType);
        map.put(PARAM_SOURCE, source);
        reportEvent(EVENT_SMS_CODE_PAGE_BACK, map);
    }

    /**
     * 访问语音验证页面
     */
    public static void reportEntryVoiceVerCodePage(String authType, String source) {
        // The voice page's entry, get-code, submit and back events carry the same auth_type and
        // source pair as the SMS page events.
        Map<String, String> map = new HashMap<>();
        map.put(PARAM_AUTH_TYPE, authType);
        map.put(PARAM_SOURCE, source);
        reportEvent(EVENT_ENTRY_VOICE_VER_CODE_PAGE, map);
    }

    /**
     * 语音验证码页点击获取验证码
     */
    public static void reportVoiceVerCodeClick(String authType, String source) {
        Map<String, String> map = new HashMap<>();
        map.put(PARAM_AUTH_TYPE, authType);
        map.put(PARAM_SOURCE, source);
        reportEvent(EVENT_VOICE_VER_CODE_PAGE_VER_CODE_BTN_CLICK, map);
    }

    /**
     * 绑定手机成功
     * @param source  三方来源
     * @param bind_mode  绑定方式
     */
    public static void reportBindMobileSuccess(String source, String bind_mode) {
        // Both fields go in as given; a null source or bind_mode is sent as an empty string.
        Map<String, String> map = new HashMap<>();
        map.put(PARAM_SOURCE, source);
        map.put(PARAM_BIND_MODE, bind_mode);
        reportEvent(EVENT_BIND_MOBILE_SUCCESS, map);
    }

    /**
     * 绑定手机失败
     */
    public static void reportBindMobileFailed(String source, int code, String msg, String bind_mode) {
        // Same builder pattern as reportLoginFailed, with source and bind_mode added, giving four
        // caller fields; the code becomes its decimal string.
        Map<String, String> map = new ParamsBuilder()
                .put(PARAM_SOURCE, source)
                .put(PARAM_CODE, code + "")
                .put(PARAM_MSG, msg)
                .put(PARAM_BIND_MODE, bind_mode)
                .build();
        reportEvent(EVENT_BIND_MOBILE_FAILED, map);
    }

    /**
     * 访问空白具体页面(page_event)
     */
    public static void reportBlankPageView(String page) {
        // Puts the page name under the page key and sends it as a BLANK_EVENT_PAGE event; the
        // blank page-view wrappers for the fast, other and password login pages call it.
        Map<String, String> map = new HashMap<>();
        map.put(PARAM_PAGE, page);
        reportEvent(BLANK_EVENT_PAGE, map);
    }

    /**
     * 是否设置密码接口报错
     */
    public static void reportSetPasswordNp(int code, String msg) {
        // Routes through reportNp, so only code and msg are sent.
        reportNp(EVENT_IS_SET_PASSWORD_NP, code, msg);
    }

    /**
     * 华为支付归因
     */
    public static void reportHuaweiPaymentAttributionNp(int code, String msg) {
        // Builds the code and msg map inline; the fields match what reportNp would produce, sent
        // under the payment-attribution event.
        Map<String, String> map = new HashMap<>();
        map.put(PARAM_CODE, code+"");
        map.put(PARAM_MSG, msg);
        reportEvent(EVENT_HUAWEI_PAY_ATTRIBUTION_NP, map);
    }

    /**
     * 微信登录
     */
    public static void reportWechatLoginNp(int code, String msg) {
        reportNp(EVENT_WECHAT_LOGIN_NP, code, msg);
    }

    /**
     * 默认占位使用
     */
    public static void reportDefaultNp(int code, String msg) {
        // Sends code and msg through reportNp under EVENT_DEFAULT_NP.
        reportNp(EVENT_DEFAULT_NP, code, msg);
    }

    public static void reportDefaultNpAlt(int code, String msg) {
        reportNp(EVENT_DEFAULT_NP, code, msg);
    }

    /**
     * 三方登陆时绑定数据
     */
    public static void reportThirdBindNp(String source, int code, String msg) {
        // Adds source to the code and msg pair that reportNp would send.
        Map<String, String> map = new HashMap<>();
        map.put(PARAM_CODE, code+"");
        map.put(PARAM_MSG, msg);
        map.put(PARAM_SOURCE, source);
        reportEvent(EVENT_THIRD_BIND_NP, map);
    }

    /**
     * 密码登录
     */
    public static void reportPasswordLoginNp(int code, String msg) {
        reportNp(EVENT_PASSWORD_LOGIN_NP, code, msg);
    }

    public static void reportSendSmsNp(int code, String msg) {
        reportNp(EVENT_SEND_SMS_NP, code, msg);
    }

    /**
     * 发送语音验证码
     */
    public static void reportSendVoiceNp(int code, String msg) {
        reportNp(EVENT_SEND_VOICE_NP, code, msg);
    }

    /**
     * 验证码登录
     */
    public static void reportMessageLoginNp(int code, String msg) {
        reportNp(EVENT_MESSAGE_LOGIN_NP, code, msg);
    }

    public static void reportMobileDefaultNp(int code, String msg) {
        reportNp(EVENT_MOBILE_NP, code, msg);
    }

    /**
     * 微信登录成功
     */
    public static void reportWeixinLoginSuccess() {
        reportEvent(EVENT_WEIXIN_LOGIN_SUCCESS, null);
    }

    /**
     * Shared body of the _np error reports. Each call makes a new map with code as a decimal
     * string and msg as given; for example, (500, null) gives code "500", and msg "" once
     * uploadEvent2 replaces the null.
     */
    private static void reportNp(String event, int code, String msg) {
        Map<String, String> map = new HashMap<>();
        map.put(PARAM_CODE, code+"");
        map.put(PARAM_MSG, msg);
        reportEvent(event, map);
    }

    /**
     * 三方绑定手机接口
     */
    public static void reportThirdBindMobileNp(int code, String msg) {
        reportNp(EVENT_THIRD_BIND_MOBILE_NP, code, msg);
    }

    /**
     * 短信验证码页点击获取验证码
     */
    public static void reportSmsVerCodeClick(String authType, String source) {
        Map<String, String> map = new HashMap<>();
        map.put(PARAM_AUTH_TYPE, authType);
        map.put(PARAM_SOURCE, source);
        reportEvent(EVENT_SMS_CODE_BTN_CLICK, map);
    }

    /**
     * Single exit point for every event of this class. It is public, so other code can send its
     * own ids through the same path. uploadEvent2 writes into the map passed here, so a
     * caller-held map gains sdk_version and loses its null values.
     */
    public static void reportEvent(String eventId, Map<String,String> event) {
        DfgaAnalytics.uploadEvent2(eventId, event);
    }

    /**
     * mobile_code_list_np 报错上报
     * @param errCode 错误码
     * @param msg 错误内容
     */
    public static void reportMobileCodeListNp(int errCode, String msg) {
        // errCode is sent as its decimal string under the mobile_code_list_np event, via reportNp.
        reportNp(EVENT_MOBILE_CODE_LIST_NP, errCode, msg);
    }

    /**
     * 快速登录失败
     * @param msg 错误信息
     */
    public static void reportFastLoginFailed(String msg) {
        // msg is sent only when non-empty; the failure event goes out either way.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(msg)) {
            map.put(PARAM_MSG, msg);
        }
        reportEvent(EVENT_FAST_LOGIN_FAILED, map);
    }

    /**
     * 快速登录页，微信登录点击
     */
    public static void reportFastLoginWechatClick() {
        reportWechatClick(EVENT_FAST_LOGIN_PAGE);
    }

    /**
     * 进入获取验证码页面
     */
    public static void reportEntrySmsVerCodePage(String authType, String source) {
        Map<String, String> map = new HashMap<>();
        map.put(PARAM_AUTH_TYPE, authType);
        map.put(PARAM_SOURCE, source);
        reportEvent(EVENT_ENTRY_SMS_CODE_PAGE, map);
    }

    /**
     * 快速登录页面浏览时长
     */
    public static void reportFastLoginPageDuration(long duration) {
        Map<String, String> map = new HashMap<>();
        // The duration is sent as its decimal string, so 2500 becomes "2500"; the unit is whatever
        // the caller measured.
        map.put(PARAM_DURATION, String.valueOf(duration));
        reportEvent(EVENT_FAST_LOGIN_PAGE_DURATION, map);
    }

    /**
     * 快速登录报错
     */
    public static void reportFastLoginNp(int code, String msg) {
        reportNp(EVENT_FAST_LOGIN_NP, code, msg);
    }

    /**
     * 三方登录认证失败
     */
    public static void reportThirdPartyAuthFailedNp(String source, String auth_type, int code, String msg) {
        // Carries auth_type and source besides code and msg, so it is built inline instead of
        // through reportNp.
        Map<String, String> map = new HashMap<>();
        map.put(PARAM_CODE, code+"");
        map.put(PARAM_AUTH_TYPE, auth_type);
        map.put(PARAM_MSG, msg);
        map.put(PARAM_SOURCE, source);
        reportEvent(EVENT_THIRD_PARTY_AUTHORIZATION_FAILED_NP, map);
    }

    /**
     * 密码登录页返回点击
     */
    public static void reportPwdLoginBackClick() {
        reportEvent(EVENT_PWD_LOGIN_BACK_BTN_CLICK, null);
    }

    /**
     * 协议弹窗出现
     */
    public static void reportAgreementPopupShow() {
        reportEvent(EVENT_AGREEMENT_POPUP_SHOW, null);
    }

    /**
     * 勾选同意按钮点击
     */
    public static void reportAgreeClick() {
        reportEvent(EVENT_AGREE_BTN_CLICK, null);
    }

    /**
     * 勾选不同意
     */
    public static void reportDisagreeClick() {
        reportEvent(EVENT_DISAGREE_BTN_CLICK, null);
    }

    /**
     * 其他登录页面勾选协议
     */
    public static void reportOtherLoginAgreementCheck() {
        reportEvent(EVENT_OTHER_LOGIN_AGREEMENT_CHECK, null);
    }

    /**
     * 密码登录页面勾选协议
     */
    public static void reportPwdLoginAgreementCheck() {
        reportEvent(EVENT_PWD_LOGIN_AGREEMENT_CHECK, null);
    }

    /**
     * 快速登录成功
     */
    public static void reportFastLoginSuccess() {
        // Sent with no fields, while its failure counterpart reportFastLoginFailed can carry msg.
        reportEvent(EVENT_FAST_LOGIN_SUCCESS, null);
    }

    /**
     * 手动关闭登陆
     */
    public static void reportCancelLogin() {
        reportEvent(EVENT_CANCEL_LOGIN, null);
    }

    /**
     * 显示快速登录
     */
    public static void reportShowFastLogin() {
        reportEvent(EVENT_SHOW_FAST_LOGIN, null);
    }

    /**
     * 密码登陆页面点击qq登录按钮
     */
    public static void reportPwdLoginQqClick() {
        reportQqClick(EVENT_PWD_LOGIN_PAGE);
    }

    /**
     * 访问空白密码页面
     */
    public static void reportPwdLoginPageView() {
        reportBlankPageView(EVENT_PWD_LOGIN_PAGE);
    }

    /**
     * 访问密码登录页面
     */
    public static void reportPwdLoginPage() {
        // Page-view event for pwd_login via reportPageView; reportEntryPwdLoginPage sends its own
        // entry_pwd_login_page id instead.
        reportPageView(EVENT_PWD_LOGIN_PAGE);
    }

    /**
     * Chainable helper for building a parameter map in one expression; each builder owns one
     * HashMap, created in the constructor.
     */
    public static class ParamsBuilder {
        private Map<String, String> map;

        public ParamsBuilder () {
            map = new HashMap<>();
        }

        /**
         * Returns this for chaining; a repeated key overwrites the earlier value, and null values
         * are kept.
         */
        public ParamsBuilder put(String key, String value) {
            map.put(key, value);
            return this;
        }

        /**
         * Returns the builder's own map, not a copy, so later put calls on the same builder change
         * a map already handed out. Each report method makes a fresh builder, which avoids this.
         */
        public Map<String, String> build() {
            return map;
        }
    }
}
