package com.zenritec.library.accountsdk.ainterface;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.zenritec.library.accountsdk.ainterface.feedback.ZenritecFeedbackCallback;
import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecPayCallback;
import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecQuerySkuCallback;
import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecResumePurchaseCallback;
import com.zenritec.library.accountsdk.ainterface.qrcode.ZenriTecGetOttLoginUrlCallback;
import com.zenritec.library.accountsdk.ainterface.qrcode.ZenriTecGetQRCallback;
import com.zenritec.library.accountsdk.ainterface.third.OppoExitInterface;
import com.zenritec.library.accountsdk.bean.IHAccountBean;
import com.zenritec.library.accountsdk.bean.IHChannelType;
import com.zenritec.library.accountsdk.bean.IHEMAILType;
import com.zenritec.library.accountsdk.bean.IHLanguageType;
import com.zenritec.library.accountsdk.bean.IHMiniProgramType;
import com.zenritec.library.accountsdk.bean.IHPayType;
import com.zenritec.library.accountsdk.bean.IHQQInfo;
import com.zenritec.library.accountsdk.bean.IHSMSType;
import com.zenritec.library.accountsdk.bean.SdkResult;
import com.zenritec.library.accountsdk.bean.logevent.IHNetworkEvent;
import com.zenritec.library.accountsdk.bean.pay.PayEneity;
import com.zenritec.library.accountsdk.bean.share.BaseShare;
import com.zenritec.library.accountsdk.onekeylogin.ZenriTecAuthLoginCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public interface PublicAccountInterface {
    /**
     * 设置渠道
     *
     * @param channel
     */
    void setChannel(String channel);
    /**
     * 设置多语言
     *
     * @param language
     */
    void setLanguage(IHLanguageType language);


    /**
     * sdk版本号
     */
    String sdkVersion();

    /**
     * 是否支持一键登陆
     */
    boolean isSupportAuthLogin();

    /**
     * 是否支持SIM卡登陆
     */
    boolean isSupportSimLogin();

    /**
     * 第三方一键登陆
     */
    void authLogin(ZenriTecCallback callback);
    /**
     * 设置一键登陆的accessToken
     */
    void setAuthAccessToken(String accessToken);

    /**
     * 设置一键登陆结果监听器(oneKeyLoginListener)，给一键登陆提供扩展性接口。
     *
     * @param oneKeyLoginListener
     */
    void setAuthLoginListener(ZenriTecAuthLoginCallback oneKeyLoginListener);

    /**
     * SIM卡登陆
     */
    void simLogin(boolean shouldMobileBind, ZenriTecCallback callback);

    /**
     * 注册渠道
     *
     * @param channelType 渠道ChannelType channel
     * @param appId
     * @param appKey
     */
    void registerChannels(@IHChannelType.Channel String channelType, String appId, String appKey);

    /**
     * 验证码相关
     */
    void sendCodeWithEmail(IHEMAILType type, String email, ZenriTecCallback callback);

    /**
     * Takes the code first and the email second, the reverse of sendCodeWithEmail, and both are
     * Strings. Keep the order straight, because a swapped call still compiles. The outcome arrives
     * only through the callback.
     */
    void verifyCodeWithEmail(String code, String email, ZenriTecCallback callback);

    /**
     * The code sent here is the mobileCode that signupWithMobile, quickLoginWithMobile,
     * setPassword and resetPassword document as coming back from the SMS send. The type selects
     * which of those flows the code is for.
     */
    void sendSMSWithMobile(IHSMSType type, String mobile, ZenriTecCallback callback);

    /**
     * Takes the same parameters as sendSMSWithMobile and serves the same flows, but the code is
     * delivered by audio instead of text.
     */
    void sendAudioSMSWithMobile(IHSMSType type, String mobile, ZenriTecCallback callback);

    /** 获取当前服务器时间戳*/
    void currentServerTime();

    /**
     * 绑定手机
     *
     * @param activity
     * @param qrCallback 第三方扫码回调 {@see IHCreateQRCodeCallback}
     * @param callback   登录回调
     */
    void bindMobile(Activity activity, String mobile, String mobileCode, IHCreateQRCodeCallback qrCallback, ZenriTecCallback callback);

    /**
     * 绑定手机
     *
     * @param activity
     * @param callback 登录回调
     */
    void bindMobile(Activity activity, String mobile, String mobileCode, ZenriTecCallback callback);

    /**
     * 第三方扫码登录，qrCallback返回二维码
     *
     * @param type
     * @param qrCallback 第三方扫码回调 {@see IHCreateQRCodeCallback}
     * @param zenritecLoginCallback  登录回调
     */
    void loginQRChannel(@IHChannelType.Channel String type, boolean shouldMobileBind, IHCreateQRCodeCallback qrCallback, ZenriTecCallback zenritecLoginCallback);

    /**
     * 取消二维码绑定手机
     */
    void cancelQRBindMobile();

    /**
     * 退出二维码登录
     */
    void cancelQRLoginChannel(@IHChannelType.Channel String type);

    /**
     * 获取微信支付二维码
     */
    void getWXPayQRCode(PayEneity payEneity, int timeOut, ZenriTecGetQRCallback zenritecGetQRCallback);

    /**
     * OTT扫码登录
     *
     * @param ottCallback 获取登录url的回调 {@see ZenriTecGetOttLoginUrlCallback}
     * @param zenritecLoginCallback  登录回调
     */
    void loginOTT(ZenriTecGetOttLoginUrlCallback ottCallback, ZenriTecCallback zenritecLoginCallback);

    /**
     * 取消OTT登录
     */
    void cancelOTTLogin();

    /**
     * 通过渠道平台登录，走第三方授权。
     *
     * @param id 渠道
     */
    void loginWithChannel(Activity activity, @IHChannelType.Channel String id, boolean shouldMobileBind, ZenriTecCallback callback);

    /**
     * 分享
     */
    void shareWithChannel(Activity activity, @IHChannelType.Channel String id, BaseShare share, ZenriTecCallback callback);

    /**
     * 登录
     *
     * @param ticket
     * @param callback 回调
     */
    void setPassByTicket(String ticket, ZenriTecCallback callback);

    /**
     * 手机号注册
     *
     * @param mobile
     * @param password
     * @param callback
     */
    void signupWithMobile(String mobile, String password, ZenriTecCallback callback);

    /**
     * 手机号注册
     *
     * @param mobile
     * @param password
     * @param mobileCode 发送短信验证码返回
     * @param callback
     */
    void signupWithMobile(String mobile, String password, String mobileCode, ZenriTecCallback callback);

    /**
     * 手机号登录
     *
     * @param mobile
     * @param mobileCode 发送短信验证码返回
     * @param callback
     */
    void quickLoginWithMobile(String mobile, String mobileCode, ZenriTecCallback callback);

    /**
     * 手机号密码登录
     *
     * @param password
     * @param callback
     */
    void loginWithMobile(String password, String mobile, ZenriTecCallback callback);

    /**
     * 第三方授权信息注册帐号
     * @param loginType ChannelType 渠道标志
     * @param openId uid or openID
     * @param accessToken
     * @param refreshToken
     * @param singup_flag 是否注册
     * @param callback
     */
    void quickLoginWithChannelType(@IHChannelType.Channel String loginType, String openId, String accessToken, String refreshToken, boolean singup_flag, ZenriTecCallback callback);

    /**
     * 找回密码
     *
     * @param mobile
     * @param mobileCode 发送短信验证码返回
     * @param password
     * @param callback
     */
    void setPassword(String mobile, String mobileCode, String password, ZenriTecCallback callback);

    /**
     * 重置密码
     *
     * @param uid
     * @param mobileCode 发送短信验证码返回
     * @param password
     * @param callback
     */
    void resetPassword(String uid, String mobileCode, String password, ZenriTecCallback callback);

    /**
     * 密码合法性验证
     * @param password
     */
    boolean isValidPassword(String password);
    /**
     * 邮箱注册
     *
     * @param email
     * @param password
     * @param mailCode 发送邮箱通知验证码返回
     * @param callback
     */
    void signupWithEmail(String email, String password, String mailCode, ZenriTecCallback callback);

    /**
     * 邮箱登录
     *
     * @param email
     * @param password
     * @param callback
     */

    void loginWithEmail(String email, String password, ZenriTecCallback callback);

    /**
     * 帐号密码登录
     *
     * @param account
     * @param password
     * @param callback
     */

    void loginWithPassword(String account, String password, ZenriTecCallback callback);

    /**
     * 邮箱重置密码
     *
     * @param uid
     * @param mailCode 发送邮箱通知验证码返回
     * @param password
     * @param callback
     */
    void resetPasswordWithEmail(String uid, String mailCode, String password, ZenriTecCallback callback);

    /**
     * 处理第三方授权返回的结果
     *
     * @param requestCode
     * @param resultCode
     * @param data         返回的数据
     */
    void onResultData(int requestCode, int resultCode, Intent data);

    /**
     * 获取当前帐号
     *
     * @return Account
     */
    IHAccountBean getCurrentAccount();

    /**
     * 获取uid
     *
     */
    String getCurrentUid();

    /**
     * 是否已登录
     */
    boolean isLogin();

    /**
     * 注册第三方登录
     */
    void registerThirdFirst(String accessToken, String loginType, ZenriTecCallback callback);

    /**
     * 登出
     */
    boolean logoutWithBlock();

    /**
     * 修改旧密码
     *
     */
    void changeOldPassword(String oldPassword, String newPassword, ZenriTecCallback callback);

    /**
     * 修改旧密码 同步
     */
    SdkResult changeOldPassword(String oldPassword, String newPassword);

    /**
     * 更新头像
     *
     */
    void updataAvatarImage(Bitmap bitmap, int size, ZenriTecCallback callback);

    /**
     * 更新头像 同步
     */
    SdkResult updataAvatarImage(String path, int size);

    /**
     * 更新头像 同步
     */
    SdkResult updataAvatarImage(Bitmap bitmap, int size);

    /**
     * 更新头像
     */
    void updataAvatarImage(String path, int size, ZenriTecCallback callback);

    /**
     * 是否包含登录信息
     */
    boolean finishedLogin();

    /** 刷新终端本地日志*/
    void flushLogData();

    /**
     * 静默检测 回调
     */
    void addSilentDetectorListener(SilentNotify listenerType);

    /** 是否打开静默功能
     * @param slientTypes 静默类型
     * @return 是否打开
     */
    boolean isSlient(int... slientTypes);

    /**
     * 商品下单
     *
     * @param channelID
     * @param payEneity
     * @param callback
     */
    void payWithChannel(Activity activity, @IHPayType.Channel String channelID, PayEneity payEneity, ZenriTecPayCallback callback);

    /**
     * 查询商品详情
     *
     * @param skus 商品id列表
     * @param callback
     */
    void querySkuDetails(List<String> skus, ZenriTecQuerySkuCallback callback);

    /**
     * 补单
     *
     * @param purchaseToken 订单id
     * @param callback
     */
    void resumePurchaseForId(String purchaseToken, ZenriTecResumePurchaseCallback callback);

    /**
     * 事件日志
     *
     * @param eventId
     * @param eventName
     * @param callback
     */
    void logEvent(String eventId, String eventName, ZenriTecCallback callback);

    /**
     * 显示OPPO退出对话框
     */
    void showOppoExitDialog(Activity activity, OppoExitInterface exitInterface);

    /**
     * 华为 安卓版本检测更新
     */
    void checkUpdateHuawei(Activity activity);

    /**
     * 开始循环查询订单支付状态
     *
     * @param orderId
     * @param second
     */
    void startCheckPayStateLoop(String orderId, int second, TimeUnit timeUnit, ZenriTecPayCallback callback);

    /**
     * 删除订单，结束循环
     *
     * @param orderId
     */
    void stopCheckPayStateLoop(String orderId);

    /**
     * 删除所有订单，结束所有循环
     */
    void stopCheckAllPayStates();

    /**
     * 查询订单支付状态
     */
    void checkPayState(String orderId, ZenriTecPayCallback callback);

    /**
     * 埋点日志
     * @param event
     */
    void logNetworkEvent(IHNetworkEvent event, ZenriTecCallback callback);

    /**
     * 第三方埋点日志
     *
     * @param actionId
     * @param description
     */
    void logThirdEvent(String actionId, String description);

    /**
     * 注册反馈结束消息
     */
    void checkFeedbackWith(ZenritecFeedbackCallback zenritecFeedbackCallback);

    /**
     * 日志上报接口
     * @param event
     * @param data
     */
    void logActionData(String event, String data);

    /**
     * 日志上报接口
     * @param event
     * @param data
     */
    void logActionData(String event, Map data);

    /**
     * 最近使用的手机号
     */
    String[] getRecentMobile();

    /**
     * 获取公司介绍页的url
     */
    String companyIntroductionURL();

    /**
     * 获取服务条款的url
     */
    String termsURL();
    /**
     * 获取帮助与反馈页的url
     */
    <T> String feedbackURLWithExtra(Map<String, T> extra);
    /**
     * 获取隐私政策的url
     */
    String privacyURL();
    /**
     * 获取儿童隐私政策的url
     */
    String privacyKidsURL();
    /**
     * 获取家长指南的url
     */
    String parentGuideURL();
    /**
     * 获取移除账户的url
     */
    <T> String removeAccountURLWithExtra(Map<String, T> extra);

    /**
     * 记录页面开始
     * @param logPageName
     */
    void logPageStart(String logPageName);

    /**
     * 记录页面结束
     * @param logPageName
     */
    void logPageEnd(String logPageName);

    /**
     * 记录自定义状态
     * @param pageName
     * @param pageData
     */
    void logStatus(String pageName, Map pageData);

    /**
     * 记录自定义页面动作
     * @param actionName
     * @param actionData
     */
    void logAction(String actionName, Map actionData);

    /**
     * 记录mission
     * @param logPageName
     * @param missionDatas
     * @param missionNames
     */
    void logMission(String logPageName, Map missionDatas, ArrayList missionNames);

    /**
     * 是否调试模式
     */
    boolean isDebug();

    /**
     * 打开小程序
     */
    void openMiniProgram(String appid, String path, @IHMiniProgramType.Type String type);

    /**
     * 注册时间变化监听
     * @param timeListener
     */
    void registerGlobalTimeChangeReceiver(TimeChangeNotify timeListener);
    /**
     * 获取最低支持的API版本
     */
    String minSupportApiVersion();

    /**
     * 获取guid
     */
    String getGUID();

    /**
     * 获取设备id
     */
    String getDeviceId();
    /**
     * 获取客户端信息
     */
    String getUserAgent();

    /**
     * 获取QQ信息
     */
    @Nullable
    IHQQInfo getQQInfo();

    /**
     * 后台任务,开启
     */
    void beginBackgroundTask();
    /**
     * 后台任务,关闭
     */
    void endBackgroundTask();
    /**
     * 是否海外版
     */
    boolean isOverseas();
    /**
     * 根据参数进行签名
     */
    String appSignForParams(Map params);
}
