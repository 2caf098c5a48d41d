package com.zenritec.library.accountsdk.ainterface;

import android.app.Activity;
import android.graphics.Bitmap;

import com.zenritec.library.accountsdk.ainterface.feedback.ZenritecFeedbackCallback;
import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecPayCallback;
import com.zenritec.library.accountsdk.ainterface.qrcode.ZenriTecGetOttLoginUrlCallback;
import com.zenritec.library.accountsdk.ainterface.qrcode.ZenriTecGetQRCallback;
import com.zenritec.library.accountsdk.bean.IHChannelType;
import com.zenritec.library.accountsdk.bean.IHEMAILType;
import com.zenritec.library.accountsdk.bean.IHSMSType;
import com.zenritec.library.accountsdk.bean.SdkResult;
import com.zenritec.library.accountsdk.bean.pay.PayEneity;
import com.zenritec.library.accountsdk.modular.third.ProxyThirdApi;

import java.util.concurrent.TimeUnit;

/**
 * Account operations. Most report through ZenriTecCallback, and a few also have synchronous forms
 * that return SdkResult instead.
 */
public interface IAccountApi {

    /**
     * 用户注册
     * @param checkAccount 输入的号码或者密码,可以为手机号码,邮箱,字母(字母中可以夹数字,下划线,横线,数字),但不能为纯数字,根据格式不同采用下面的注册函数
     *
     */
    void registerUser(String checkAccount, String password, ZenriTecCallback zenriTecCallback);

    /**
     * Same as the three-argument registerUser, with a verification code added.
     */
    void registerUser(String checkAccount, String password, String verificationCode, ZenriTecCallback zenriTecCallback);

    /**
     * 登录功能
     * @param  checkAccount 输入的号码,可以为手机号码,邮箱,字母(字母中可以夹数字,下划线,横线,数字),但不能为纯数字,根据格式不同采用下面的登陆函数
     */
    void loginWidthPassword(String checkAccount, String password, ZenriTecCallback zenriTecCallback);

    /**
     * 通过email注册
     * @param email
     */
    void signupWithEmail(String email, String password, String verificationCode, ZenriTecCallback zenriTecCallback);

    /**
     * 通过email登录
     */
    void loginWithEmail(String email, String verificationCode, ZenriTecCallback zenriTecCallback);

    /**
     * 重置密码
     * @param email 邮箱地址
     * @param verificationCode 验证码
     * @param newPwd 新密码
     */
    void resetPasswordWithEmail(String email, String verificationCode, String newPwd, ZenriTecCallback zenriTecCallback);

    /**
     * 发送验证码
     * @param verificationType 区分不同的类型,参数{@link com.zenritec.library.accountsdk.bean.IHEMAILType}
     */
    void sendCodeWithEmail(IHEMAILType verificationType, String email, ZenriTecCallback zenriTecCallback);

    /**
     * 验证验证码
     */
    void verifyCodeWithEmail(String email, String code, ZenriTecCallback zenriTecCallback);

    /**
     * 发送验证码
     * @param verificationType 区分不同的类型,参数{@link com.zenritec.library.accountsdk.bean.IHSMSType}
     * @param mobile 手机号码
     * @param areaCode 区号 "+86"
     */
    void sendSMSWithMobile(IHSMSType verificationType, String mobile, String areaCode, ZenriTecCallback zenriTecCallback);

    /**
     * 登录接口(三方登录获取到三方的openId;token;等认识的数据后，作为参数过来登录)
     * @param channelType 参数{@link com.zenritec.library.accountsdk.bean.IHChannelType}
     * @param openId 受权用户唯一标识
     * @param accessToken
     * @param authorizationId
     */
    void quickLoginWithChannelType(@IHChannelType.Channel String channelType, String openId, String accessToken, String authorizationId,
                                   boolean isThirdParty, ZenriTecCallback zenriTecCallback);

    /**
     * 三方登录用户绑定手机号码
     * 生成绑定shareKey，然后将shareKey传递给手机终端，用手机终端扫描二维码，或者点击直接绑定。
     * @param channelType "IH_ZENRITEC,IH_WX,IH_QQ,IH_FB" 参数{@link com.zenritec.library.accountsdk.bean.IHChannelType}
     * @param openId 受权用户唯一标识
     * @param avatarPath 头像url链接
     * @param nickName 受权用户名
     * @param accessToken 受权用户accessToken
     */
    void thirdBindMobile(Activity activity, ProxyThirdApi proxyThirdApi, String appInstallID, String channelType, String openId,
                         String avatarPath,
                         String nickName, String accessToken, String authorizationId, String successGotoUrl,
                         IHCreateQRCodeCallback qrCodeCallback, ZenriTecCallback zenriTecCallback);

    /**
     * Counterpart of thirdBindMobile. It takes the same ProxyThirdApi type.
     */
    void cancelQRBindMobile(ProxyThirdApi proxyThirdApi);

    /**
     * 验证码登陆
     * @param confirmProtocol 用户同意协议
     * @param phoneNumber
     * @param verificationCode
     */
    void loginWithMobile(boolean confirmProtocol, String phoneNumber, String verificationCode, ZenriTecCallback zenriTecCallback);

    /**
     * 根据ticket码设置或重置密码
     * @param ticket
     * @param password
     */
    void setPassByTicket(String ticket, String mobile, String password, ZenriTecCallback zenriTecCallback);

    void setOrResetPass(boolean setPass, String mobile, String pass, String code, ZenriTecCallback callback);

    /**
     *       上传用户头像
     *       0: sd卡
     *       1：相机
     *       2:裁剪后
     * @param picturesPath 加密生成的图片名称
     * @param requestFrom 从相机还是相册
     * @param zenriTecCallback 上传图片后返回信息
     */
    void updataAvatarImage(String picturesPath, int requestFrom, ZenriTecCallback zenriTecCallback);

    /**
     * Bitmap form of the upload. requestFrom uses the same 0, 1 and 2 codes documented above.
     */
    void updataAvatarImage(Bitmap bitmap, int requestFrom, ZenriTecCallback zenriTecCallback);

    /**
     * Synchronous form: the result is returned as SdkResult and no callback is used.
     */
    SdkResult updataAvatarImage(String picturesPath, int requestFrom);

    SdkResult updataAvatarImage(Bitmap bitmap, int requestFrom);
    /**
     * 修改密码
     */
    void changePassWord(String ticket, String newPassword, ZenriTecCallback zenriTecCallback);

    /**
     * Synchronous form of changePassWord that returns SdkResult.
     */
    SdkResult changePassWord(String ticket, String newPassword);

    /**
     * OTT登录
     */
    void loginOTT(ZenriTecGetOttLoginUrlCallback urlCallback,
                  ZenriTecCallback loginCallback);

    /**
     * Ends a login started with loginOTT.
     */
    void cancelOTTLogin();

    /**
     * 获取微信二维码
     */
    void getWXPayQRCode(PayEneity productInfo, int payType, ZenriTecGetQRCallback callback);

    void checkPayState(String orderId, ZenriTecPayCallback callback);

    /**
     * Repeats the check every circularInterval in timeUnit, for example 3 with SECONDS means every
     * three seconds, until it is stopped for that orderId.
     */
    void startCheckPayStateLoop(String orderId, int circularInterval, TimeUnit timeUnit, ZenriTecPayCallback callback);

    void stopCheckPayStateLoop(String orderId);

    /**
     * Stops every loop, whereas stopCheckPayStateLoop stops only the given orderId.
     */
    void stopCheckAllPayStates();

    /**
     * Takes no callback and returns nothing, so no result reaches the caller through this
     * interface.
     */
    void getServerTime();

    /**
     * channel must be one of the IHChannelType.Channel constants.
     */
    void logEvent(String eventID, String type, String params, @IHChannelType.Channel String channel, String masterID, ZenriTecCallback callback);

    void logThirdEvent(String uid, String eventType);

    void checkFeedbackWith(ZenritecFeedbackCallback feedbackCallback);

    /**
     * Answers synchronously, with no callback.
     */
    boolean isValidPassword(String password);
}
