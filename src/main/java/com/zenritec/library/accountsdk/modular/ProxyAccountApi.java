/*
 * Validates arguments for account, password, email, pay and logging requests and, when they pass,
 * forwards each one to a RealAccountApi instance that lives as long as this object. Input that
 * fails a check never reaches RealAccountApi. Callback methods report the failure through
 * showErrorMsg or a direct onFailure call, and SdkResult methods return the result of showErrorMsg
 * instead. Many checks also require isNetworkAvailable from BaseProxy. The longest path is
 * thirdBindMobile: it reads the logged-in account from AccountHelp, uses a stored third-party
 * token or starts a fresh login through ProxyThirdApi, and binds the mobile number from that
 * login's callback.
 */
package com.zenritec.library.accountsdk.modular;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.BaseProxy;
import com.zenritec.library.accountsdk.Global;
import com.zenritec.library.accountsdk.ainterface.IAccountApi;
import com.zenritec.library.accountsdk.ainterface.IHCreateQRCodeCallback;
import com.zenritec.library.accountsdk.ainterface.ZenriTecCallback;
import com.zenritec.library.accountsdk.ainterface.feedback.ZenritecFeedbackCallback;
import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecPayCallback;
import com.zenritec.library.accountsdk.ainterface.qrcode.ZenriTecGetOttLoginUrlCallback;
import com.zenritec.library.accountsdk.ainterface.qrcode.ZenriTecGetQRCallback;
import com.zenritec.library.accountsdk.bean.ErrorCode;
import com.zenritec.library.accountsdk.bean.FailMessage;
import com.zenritec.library.accountsdk.bean.IHAccountBean;
import com.zenritec.library.accountsdk.bean.IHChannelType;
import com.zenritec.library.accountsdk.bean.IHEMAILType;
import com.zenritec.library.accountsdk.bean.IHSMSType;
import com.zenritec.library.accountsdk.bean.ResultMessage;
import com.zenritec.library.accountsdk.bean.SdkResult;
import com.zenritec.library.accountsdk.bean.logevent.IHNetworkEvent;
import com.zenritec.library.accountsdk.bean.pay.PayEneity;
import com.zenritec.library.accountsdk.bean.third.QqTokenBean;
import com.zenritec.library.accountsdk.bean.third.WxQqLoginTokenBean;
import com.zenritec.library.accountsdk.modular.third.ProxyThirdApi;
import com.zenritec.library.accountsdk.net.HttpDns;
import com.zenritec.library.accountsdk.task.WXRefreshTokenTask;
import com.zenritec.library.accountsdk.utils.ThirdLoginCacheUtil;
import com.zenritec.library.accountsdk.utils.ThreadUtil;
import com.zenritec.library.accountsdk.utils.Utils;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class ProxyAccountApi extends BaseProxy implements IAccountApi {

    WXRefreshTokenTask mWXRefreshTokenTask;
    /**
     * Every request that passes the checks in this class is delegated to this one instance, which
     * is created together with the proxy.
     */
    private RealAccountApi mRealAccountApi = new RealAccountApi();

    @Override
    public boolean isValidPassword(String pass) {
        // Pure delegation with no input checks. checkPassword and the synchronous changePassWord
        // both rely on this method for the password rule.
        return mRealAccountApi.isValidPassword(pass);
    }

    @Override
    public void loginWithMobile(boolean isAuto, String mobile, String pass, ZenriTecCallback loginCallback) {
        // An empty mobile or password, or no network, fails before any request is made. On this
        // login path the password is only checked for presence, not run through isValidPassword.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(pass) || !isNetworkAvailable()) {
            showErrorMsg(loginCallback);
            return;
        }
        mRealAccountApi.loginWithMobile(isAuto, mobile, pass, loginCallback);
    }


    @Override
    public void sendSMSWithMobile(final IHSMSType pSMSType, final String mobile, String pUuid, ZenriTecCallback smsCallback) {
        // Only the SMS type and mobile are required. pUuid is passed on unchecked, so null or
        // empty values reach RealAccountApi.
        if (pSMSType == null || TextUtils.isEmpty(mobile) || !isNetworkAvailable()) {
            showErrorMsg(smsCallback);
            return;
        }
        mRealAccountApi.sendSMSWithMobile(pSMSType, mobile, pUuid, smsCallback);
    }

    /**
     * Returns true when isValidPassword accepts the password. Otherwise it sends the callback, if
     * there is one, a FailMessage with code 214 and ErrorCode's text for that code, and returns
     * false so the caller stops. Callers run it after their own empty and network checks, so a
     * password failure is only reported once those pass.
     */
    private boolean checkPassword(String password, ZenriTecCallback callback) {
        if (!isValidPassword(password)) {
            if (callback != null) {
                FailMessage failMessage = new FailMessage();
                failMessage.setCode(214);
                failMessage.setMessage(ErrorCode.getErrorMsg(214));
                callback.onFailure(failMessage);
            }
            return false;
        }
        return true;
    }

    @Override
    public void setOrResetPass(boolean setPass, String mobile, String pass, String code,
                               ZenriTecCallback callback) {
        // The mobile and verification code must be present and the network up. The password is
        // then checked separately by checkPassword, so its failure carries code 214.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(code) || !isNetworkAvailable()) {
            showErrorMsg(callback);
            return;
        }
        if (!checkPassword(pass, callback)) {
            return;
        }
        mRealAccountApi.setOrResetPass(setPass, mobile, pass, code, callback);
    }

    @Override
    public void changePassWord(String oldPass, String newPass, ZenriTecCallback loginCallback) {
        // The old password only has to be non-empty, while the new one must pass checkPassword
        // before the change is sent.
        if (TextUtils.isEmpty(oldPass) || !isNetworkAvailable()) {
            showErrorMsg(loginCallback);
            return;
        }
        if (!checkPassword(newPass, loginCallback)) {
            return;
        }
        mRealAccountApi.changePassWord(oldPass, newPass, loginCallback);
    }

    @Override
    public SdkResult changePassWord(String oldPass, String newPass) {
        if (TextUtils.isEmpty(oldPass) || !isNetworkAvailable()) {
            return showErrorMsg();
        }
        if (!isValidPassword(newPass)) {
            return showErrorMsg(102, ErrorCode.getErrorMsg(102));
        }
        return mRealAccountApi.changePassWord(oldPass, newPass);
    }

    @Override
    public void loginWidthPassword(final String userInfo, final String password, ZenriTecCallback loginCallback) {
        // Same presence and network gate as loginWithMobile; userInfo is passed through exactly as
        // given.
        if (TextUtils.isEmpty(userInfo) || TextUtils.isEmpty(password) || !isNetworkAvailable()) {
            showErrorMsg(loginCallback);
            return;
        }
        mRealAccountApi.loginWidthPassword(userInfo, password, loginCallback);
    }

    @Override
    public void quickLoginWithChannelType(@IHChannelType.Channel String pLoginType, String pOpenId, String pAccessToken, String unacod, boolean pIsAddSensor, ZenriTecCallback loginCallback) {
        // Only the login type and the network are required. pOpenId, pAccessToken and unacod are
        // passed through unchecked, even when null or empty.
        if ((pLoginType == null || !isNetworkAvailable())) {
            showErrorMsg(loginCallback);
            return;
        }
        mRealAccountApi.quickLoginWithChannelType(pLoginType, pOpenId, pAccessToken, unacod, pIsAddSensor, loginCallback);
    }

    @Override
    public void getServerTime() {
        // Takes no input and returns nothing, so it is forwarded with no checks.
        mRealAccountApi.getServerTime();
    }

    @Override
    public SdkResult updataAvatarImage(String imagePath, int quality) {
        // The upload is accepted only when the path is non-empty, names an existing file and the
        // network is up. A quality of zero or below becomes 100, so quality 0 uploads at 100 while
        // quality 80 is passed as 80. Values above 100 are not clamped here.
        if (!TextUtils.isEmpty(imagePath) && new File(imagePath).exists() && isNetworkAvailable()) {
            if (quality <= 0) {
                quality = 100;
            }
            return mRealAccountApi.updataAvatarImage(imagePath, quality);
        }
        return showErrorMsg();
    }

    @Override
    public SdkResult updataAvatarImage(Bitmap bitmap, int quality) {
        // Same quality rule as the path variant: anything at or below zero is replaced by 100
        // before delegation.
        if (bitmap == null || !isNetworkAvailable()) {
            return showErrorMsg();
        }
        if (quality <= 0) {
            quality = 100;
        }
        return mRealAccountApi.updataAvatarImage(bitmap, quality);
    }

    @Override
    public void updataAvatarImage(String imagePath, int quality, ZenriTecCallback uploadCallback) {
        // This gate is the negation of the synchronous path variant's condition, so exactly the
        // same inputs are rejected, but through the callback.
        if (TextUtils.isEmpty(imagePath) || !new File(imagePath).exists() || !isNetworkAvailable()) {
            showErrorMsg(uploadCallback);
            return;
        }
        if (quality <= 0) {
            quality = 100;
        }
        mRealAccountApi.updataAvatarImage(imagePath, quality, uploadCallback);
    }

    @Override
    public void updataAvatarImage(Bitmap bitmap, int quality, ZenriTecCallback uploadCallback) {
        if (bitmap == null || !isNetworkAvailable()) {
            showErrorMsg(uploadCallback);
            return;
        }
        if (quality <= 0) {
            quality = 100;
        }
        mRealAccountApi.updataAvatarImage(bitmap, quality, uploadCallback);
    }

    @Override
    public void loginWithEmail(String email, String pass, ZenriTecCallback loginCallback) {
        // Email login checks presence and format with Utils.isEmail first, then only that the
        // password is non-empty; password rules are not applied on this path.
        if (TextUtils.isEmpty(email) || !Utils.isEmail(email)) {
            showErrorMsg("email不能为空或者输入不正确", loginCallback);
            return;
        }
        if (TextUtils.isEmpty(pass)) {
            showErrorMsg("密码入不正确", loginCallback);
            return;
        }
        mRealAccountApi.loginWithEmail(email, pass, loginCallback);
    }

    @Override
    public void signupWithEmail(String email, String pass, String code, ZenriTecCallback loginCallback) {
        // Checks run in a fixed order: email format, then a non-empty code, then checkPassword. A
        // bad email is therefore reported even when the code or password is also wrong.
        if (TextUtils.isEmpty(email) || !Utils.isEmail(email)) {
            showErrorMsg("email不能为空或者输入不正确", loginCallback);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showErrorMsg("验证码输入不正确", loginCallback);
            return;
        }

        if (!checkPassword(pass, loginCallback)) {
            return;
        }
        mRealAccountApi.signupWithEmail(email, pass, code, loginCallback);
    }

    @Override
    public void registerUser(String mobile, String pass, ZenriTecCallback loginCallback) {
        // This two-argument variant only requires a non-empty password, while the variant with a
        // code below runs the password through checkPassword.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(pass) || !isNetworkAvailable()) {
            showErrorMsg(loginCallback);
            return;
        }
        mRealAccountApi.registerUser(mobile, pass, loginCallback);
    }

    @Override
    public void registerUser(String mobile, String pass, String code, ZenriTecCallback loginCallback) {
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(code) || !isNetworkAvailable()) {
            showErrorMsg(loginCallback);
            return;
        }
        if (!checkPassword(pass, loginCallback)) {
            return;
        }
        mRealAccountApi.registerUser(mobile, pass, code, loginCallback);
    }

    @Override
    public void checkFeedbackWith(ZenritecFeedbackCallback pCallback) {
        // Forwarded without checks, so a null pCallback reaches RealAccountApi as it is.
        mRealAccountApi.checkFeedbackWith(pCallback);
    }

    @Override
    public void getWXPayQRCode(PayEneity pPayEneity, int size, ZenriTecGetQRCallback callback) {
        // checkPayEntity returns an empty string when the entity passes, so any non-empty text is
        // the failure message. The FailMessage built here carries only that message, with no code
        // set.
        String erroMessage = checkPayEntity(pPayEneity);
        if (!TextUtils.isEmpty(erroMessage)) {
            // With no callback there is nothing to notify, so invalid input is dropped silently.
            if (callback == null) {
                return;
            }
            FailMessage failMessage = new FailMessage();
            failMessage.setMessage(erroMessage);
            callback.onFailure(failMessage);
            return;
        }
        // The QR size must be positive; a size of 0 or -1 is rejected the same way as a bad
        // entity.
        if (size <= 0) {
            if (callback == null) {
                return;
            }
            FailMessage failMessage = new FailMessage();
            failMessage.setMessage("size is not 0");
            callback.onFailure(failMessage);
            return;
        }
        mRealAccountApi.getWXPayQRCode(pPayEneity, size, callback);
    }

    @Override
    public void checkPayState(final String orderId, final ZenriTecPayCallback pPayCallback) {
        // An empty order id fails through showErrorMsg with a fixed message; any other id is
        // passed through.
        if (TextUtils.isEmpty(orderId)) {
            showErrorMsg("orderId is not empty!", pPayCallback);
            return;
        }
        mRealAccountApi.checkPayState(orderId, pPayCallback);
    }

    @Override
    public void loginOTT(ZenriTecGetOttLoginUrlCallback pCallback, ZenriTecCallback loginCallback) {
        // Both callbacks are passed through without null checks; cancelOTTLogin below forwards the
        // matching cancel.
        mRealAccountApi.loginOTT(pCallback, loginCallback);
    }

    @Override
    public void cancelOTTLogin() {
        mRealAccountApi.cancelOTTLogin();
    }

    @Override
    public void logThirdEvent(String pEventTag, String pEventData) {
        mRealAccountApi.logThirdEvent(pEventTag, pEventData);
    }

    /**
     * Checks stop at the first failure, in this order: null entity, isEmpty on the entity, then an
     * empty order id. An entity that passes all three yields the empty string, which
     * getWXPayQRCode reads as success.
     */
    private String checkPayEntity(PayEneity pPayEneity) {
        String result = "";
        if (pPayEneity == null) {
            result = "payEneity is null";
        } else if (pPayEneity.isEmpty()) {
            result = "payEneity productId is null";
        } else if (TextUtils.isEmpty(pPayEneity.getOrderId())) {
            result = "payEneity orderId is null";
        }
        return result;
    }

    @Override
    public void startCheckPayStateLoop(final String orderId, final int delay, final TimeUnit unit, final ZenriTecPayCallback pPayCallback) {
        // Only the order id is validated; delay and unit are passed through unchecked, including a
        // zero or negative delay.
        if (TextUtils.isEmpty(orderId)) {
            showErrorMsg("orderId is not empty!", pPayCallback);
            return;
        }
        mRealAccountApi.startCheckPayStateLoop(orderId, delay, unit, pPayCallback);
    }

    @Override
    public void stopCheckPayStateLoop(String orderId) {
        // An empty id is ignored silently, since this method has no callback to notify.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        mRealAccountApi.stopCheckPayStateLoop(orderId);
    }

    @Override
    public void stopCheckAllPayStates() {
        // Forwarded unconditionally; unlike stopCheckPayStateLoop it needs no order id.
        mRealAccountApi.stopCheckAllPayStates();
    }

    public void flushLogData() {
        // The flush is wrapped in a Runnable and handed to ThreadUtil.INST.executeInSingleThread.
        // Any exception thrown by flushLogData is caught and discarded inside that Runnable, so it
        // never reaches the caller or the executor.
        ThreadUtil.INST.executeInSingleThread(new Runnable() {
            @Override
            public void run() {
                try {
                    mRealAccountApi.flushLogData();
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void resetPasswordWithEmail(String pEmail, String pPassWord, String pCode,
                                       ZenriTecCallback pPwrdChangeCallback) {
        // Same check order as signupWithEmail: email, then code, then checkPassword.
        if (TextUtils.isEmpty(pEmail) || !Utils.isEmail(pEmail)) {
            showErrorMsg("email不能为空或者输入不正确", pPwrdChangeCallback);
            return;
        }
        if (TextUtils.isEmpty(pCode)) {
            showErrorMsg("验证码输入不正确", pPwrdChangeCallback);
            return;
        }
        if (!checkPassword(pPassWord, pPwrdChangeCallback)) {
            return;
        }
        mRealAccountApi.resetPasswordWithEmail(pEmail, pPassWord, pCode, pPwrdChangeCallback);
    }

    @Override
    public void sendCodeWithEmail(IHEMAILType pEMAILType, String pEmail, ZenriTecCallback pSMSCallback) {
        // The request type is checked first, so a null type is reported even when the email is
        // also invalid.
        if (pEMAILType == null) {
            showErrorMsg("请求类型为空", pSMSCallback);
            return;
        }
        if (TextUtils.isEmpty(pEmail) || !Utils.isEmail(pEmail)) {
            showErrorMsg("email不能为空或者输入不正确", pSMSCallback);
            return;
        }
        mRealAccountApi.sendCodeWithEmail(pEMAILType, pEmail, pSMSCallback);
    }

    public void regiestZenritecLog() {
        // Delegates with no checks or threading.
        mRealAccountApi.regiestZenritecLog();
    }

    @Override
    public void setPassByTicket(String mobile, String pass, String passTicket, ZenriTecCallback callback) {
        //密码不能为空
        if (TextUtils.isEmpty(pass)) {
            showErrorMsg("密码不能为空", callback);
            return;
        }
        // Global.currentPassTicket must already be set by an earlier login, or the request fails
        // here. The ticket stays usable while the absolute gap between its login timestamp and
        // Utils.getCurrentOffsetTimeStamp is at most its expire value. With a login stamp of 1000,
        // a current stamp of 1500 and expire 600, the gap is 500 and the request proceeds. A
        // current stamp of 1700 gives 700 and fails.
        if (Global.currentPassTicket == null) {
            showErrorMsg("当前账户不可设置密码", callback);
            return;
        }
        //判断pass_ticket是否失效
        if (Math.abs(Global.currentPassTicket.getLoginTimeStamp() -
                Utils.getCurrentOffsetTimeStamp()) > Global.currentPassTicket.getExpire()) {
            showErrorMsg("PassTicket失效，请重新登录", callback);
            return;
        }
        // The mobile and ticket sent here are read from Global.currentPassTicket, the same object
        // whose expiry was just checked.
        mRealAccountApi.setPassByTicket(Global.currentPassTicket.getMobile(), pass, Global.currentPassTicket.getTicket(), callback);
    }

    @Override
    public void verifyCodeWithEmail(String pEmail, String pCode, ZenriTecCallback pPwrdChangeCallback) {
        // Applies the same email and code rules as resetPasswordWithEmail; there is no password to
        // check.
        if (TextUtils.isEmpty(pEmail) || !Utils.isEmail(pEmail)) {
            showErrorMsg("email不能为空或者输入不正确", pPwrdChangeCallback);
            return;
        }
        if (TextUtils.isEmpty(pCode)) {
            showErrorMsg("验证码输入不正确", pPwrdChangeCallback);
            return;
        }
        mRealAccountApi.verifyCodeWithEmail(pEmail, pCode, pPwrdChangeCallback);
    }

    @Override
    public void thirdBindMobile(final Activity activity, final ProxyThirdApi thirdApi, final String mobile,
                                String smsCode, String pPicVerifyCode, String pPicVerifyId,
                                String countyOfMobile, String pVerifyToken, String pChecodeUUID,
                                String pOttQrcodeUUID, IHCreateQRCodeCallback pQRCodeCallback,
                                final ZenriTecCallback loginCallback) {
        // Network, mobile and SMS code are checked before login state. A logged-out caller with
        // empty input therefore gets the generic error rather than the not-logged-in message.
        if (!isNetworkAvailable() || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(smsCode)) {
            showErrorMsg(loginCallback);
            return;
        }
        // This check runs first so getCurrentAccount below is only reached for a logged-in user.
        if (!AccountHelp.getInstance().isLogin()) {
            showErrorMsg("账号未登陆", loginCallback);
            return;
        }
        IHAccountBean accountBean = AccountHelp.getInstance().getCurrentAccount();
        // The channel type is a numeric string. It is parsed as an integer only for the range
        // check below; the branches further down compare it as text.
        String loginType = accountBean.getChannelType();
        // Appending an empty string turns the uid into the text form that every thirdBindMobile
        // call below receives.
        String uid = AccountHelp.getInstance().getCurrentUid() + "";
        // Channel types of 2 or below stop here with a failure. For example "3" and "4" go on,
        // while "1" does not.
        if (Integer.valueOf(loginType) <= 2) {
            showErrorMsg("当前为非三方登陆账号", loginCallback);
            return;
        }
        //先判断是否QQ登陆缓存，在缓存有效期则直接调用
        WxQqLoginTokenBean wxQqLoginTokenBean = ThirdLoginCacheUtil.getThirdLoginToken();
        // For a QQ account, a cached QQ token is tried before the QR-code check and before the
        // per-channel branches. A fresh cache therefore binds at once even when a QR
        // callback was passed.
        if ("4".equals(loginType) && wxQqLoginTokenBean != null && "4".equals(wxQqLoginTokenBean.getLoginType())
                && wxQqLoginTokenBean.getQqTokenBean() != null) {
            //QQ缓存可以用
            QqTokenBean qqTokenBackData = wxQqLoginTokenBean.getQqTokenBean();
            // The stored token is used while its age, the current stamp minus its create time, is
            // below expires_in. Created at 1000, with the current stamp 1200 and expires_in
            // "7200", the age is 200 and the mobile is bound at once with the stored openid,
            // access token and unionid. An expires_in that fails to parse becomes 0, so the stored
            // token is skipped and control falls through to the checks below.
            int currentTime = Utils.getCurrentOffsetTimeStamp();
            int tempValid;
            try {
                tempValid = Integer.valueOf(qqTokenBackData.getExpires_in());
            } catch (Exception e) {
                tempValid = 0;
            }
            if (currentTime - qqTokenBackData.getCreateTime() < tempValid) {
                mRealAccountApi.thirdBindMobile(null, null, mobile, smsCode,
                        "" + uid, wxQqLoginTokenBean.getLoginType(),
                        qqTokenBackData.getOpenid(), qqTokenBackData.getAccess_token(),
                        qqTokenBackData.getUnionid(), "", null, loginCallback);
                // Returning here skips the QR-code check and every per-channel login below.
                return;
            }
        }
        //若不是微信登陆却传入了二维码的回调则直接返回失败
        if (!"3".equals(loginType) && pQRCodeCallback != null) {
            showErrorMsg("扫码登录只支持微信", loginCallback);
            return;
        }
        //对第三方登陆做处理
        if ("3".equals(loginType)) {//微信登陆
            // Each branch sets mCurrentPlatformType on the shared AccountHelp instance before its
            // login starts, and this method never resets it.
            AccountHelp.getInstance().mCurrentPlatformType = "3";
            //先判断本地是否存在微信手机登陆的token
            int currentTime = Utils.getCurrentOffsetTimeStamp();
            // The account's own stored third-party token is reused while the current stamp minus
            // its create time is below its expiresIn. Otherwise a fresh login runs and the bind is
            // made from that login's callback.
            if (currentTime - accountBean.getThirdExtraInfo_createTime() <
                    accountBean.getThirdExtraInfo_expiresIn()) {
                //token未过期则直接绑定
                mRealAccountApi.thirdBindMobile(null, null, mobile, smsCode,
                        "" + uid, "3",
                        accountBean.getThirdExtraInfo_openid(), accountBean.getThirdExtraInfo_accessToken(),
                        accountBean.getThirdExtraInfo_unionid(), "", null, loginCallback);
            } else {
                // Wraps the caller's callback. On success with a non-empty token it binds, passing
                // empty openid, access token and unionid and putting the fresh token in the slot
                // after them. A missing result or empty token becomes a FailMessage, and login
                // failures are forwarded unchanged.
                ZenriTecCallback loginBackCallback = new ZenriTecCallback() {
                    @Override
                    public void onSuccess(ResultMessage resultMessage) {
                        if (resultMessage != null && !TextUtils.isEmpty(resultMessage.getToken())) {
                            mRealAccountApi.thirdBindMobile(null, null, mobile, smsCode,
                                    "" + uid, "3",
                                    "", "", "", resultMessage.getToken(), null, loginCallback);
                        } else if (loginCallback != null) {
                            FailMessage failMessage = new FailMessage();
                            failMessage.setMessage("登陆返回信息为空");
                            loginCallback.onFailure(failMessage);
                        }
                    }

                    @Override
                    public void onFailure(FailMessage failMessage) {
                        if (loginCallback != null) {
                            loginCallback.onFailure(failMessage);
                        }
                    }
                };
                // A QR callback selects loginWXWithQRCode, which is not passed the activity.
                // Otherwise loginWX runs with the activity and the configured app id and secret.
                if (pQRCodeCallback != null) { //这里传递回调则调用扫码登陆
                    thirdApi.loginWXWithQRCode(AccountHelp.getInstance().getWxAppid(), false, false,
                            pQRCodeCallback, loginBackCallback);
                } else {
                    thirdApi.loginWX(activity, AccountHelp.getInstance().getWxAppid(),
                            AccountHelp.getInstance().getWxSecret(), false, false, loginBackCallback);
                }
            }
        } else if ("4".equals(loginType)) {
            // This branch is reached only when no usable stored token was found above, so it
            // always starts a fresh loginQQ.
            AccountHelp.getInstance().mCurrentPlatformType = "4";
            //qq登陆
            thirdApi.loginQQ(activity, AccountHelp.getInstance().getQqAppid(), AccountHelp.getInstance().getQqSecret(),
                    false, false, new ZenriTecCallback() {
                        @Override
                        public void onSuccess(ResultMessage resultMessage) {
                            // The fresh login must return both an openid and a token. The result's
                            // union value fills the unionid slot.
                            if (resultMessage != null && !TextUtils.isEmpty(resultMessage.getOpenId())
                                    && !TextUtils.isEmpty(resultMessage.getToken())) {
                                mRealAccountApi.thirdBindMobile(null, null, mobile, smsCode,
                                        "" + uid, "4",
                                        resultMessage.getOpenId(), resultMessage.getToken(),
                                        resultMessage.getUnion(), "", null, loginCallback);
                            } else if (loginCallback != null) {
                                FailMessage failMessage = new FailMessage();
                                failMessage.setMessage("登陆返回信息为空");
                                loginCallback.onFailure(failMessage);
                            }
                        }

                        @Override
                        public void onFailure(FailMessage failMessage) {
                            if (loginCallback != null) {
                                loginCallback.onFailure(failMessage);
                            }
                        }
                    });
        } else if ("9".equals(loginType) && Global.APPCHANNEL.equals("huawei")
                || "14".equals(loginType) && Global.APPCHANNEL.equals("hwglobal")) {
            // The condition reads as type "9" with one APPCHANNEL value, or type "14" with the
            // other, because && binds tighter than ||. Either type with a non-matching APPCHANNEL
            // falls to the final else. Both accepted types are bound with the fixed channel type
            // "9".
            AccountHelp.getInstance().mCurrentPlatformType = loginType;
            //华为登陆
            thirdApi.loginHuaWei(activity, "", false, false, new ZenriTecCallback() {
                @Override
                public void onSuccess(ResultMessage resultMessage) {
                    if (resultMessage != null && !TextUtils.isEmpty(resultMessage.getOpenId())
                            && !TextUtils.isEmpty(resultMessage.getToken())) {
                        mRealAccountApi.thirdBindMobile(null, null, mobile, smsCode,
                                "" + uid, "9",
                                resultMessage.getOpenId(), resultMessage.getToken(), "",
                                "", null, loginCallback);
                    } else if (loginCallback != null) {
                        FailMessage failMessage = new FailMessage();
                        failMessage.setMessage("登陆返回信息为空");
                        loginCallback.onFailure(failMessage);
                    }
                }

                @Override
                public void onFailure(FailMessage failMessage) {
                    if (loginCallback != null) {
                        loginCallback.onFailure(failMessage);
                    }
                }
            });

        } else if ("10".equals(loginType)) {
            AccountHelp.getInstance().mCurrentPlatformType = "10";
            //vivo渠道
            thirdApi.loginVivo(activity, AccountHelp.getInstance().getVivoId(), false, new ZenriTecCallback() {
                @Override
                public void onSuccess(ResultMessage resultMessage) {
                    // As in the other fresh-login branches, both openid and token must be
                    // non-empty; this channel sends an empty unionid.
                    if (resultMessage != null && !TextUtils.isEmpty(resultMessage.getOpenId())
                            && !TextUtils.isEmpty(resultMessage.getToken())) {
                        mRealAccountApi.thirdBindMobile(null, null, mobile, smsCode,
                                "" + uid, "10",
                                resultMessage.getOpenId(), resultMessage.getToken(), "",
                                "", null, loginCallback);
                    } else if (loginCallback != null) {
                        FailMessage failMessage = new FailMessage();
                        failMessage.setMessage("登陆返回信息为空");
                        loginCallback.onFailure(failMessage);
                    }
                }

                @Override
                public void onFailure(FailMessage failMessage) {
                    if (loginCallback != null) {
                        loginCallback.onFailure(failMessage);
                    }
                }
            });
        } else if ("11".equals(loginType)) {
            // Same shape as the loginVivo branch, but loginOppo gets an empty string where
            // loginVivo gets the configured id.
            AccountHelp.getInstance().mCurrentPlatformType = "11";
            //OPPO渠道
            thirdApi.loginOppo(activity, "", false,
                    new ZenriTecCallback() {
                        @Override
                        public void onSuccess(ResultMessage resultMessage) {
                            if (resultMessage != null && !TextUtils.isEmpty(resultMessage.getOpenId())
                                    && !TextUtils.isEmpty(resultMessage.getToken())) {
                                mRealAccountApi.thirdBindMobile(null, null, mobile, smsCode,
                                        "" + uid, "11",
                                        resultMessage.getOpenId(), resultMessage.getToken(), "",
                                        "", null, loginCallback);
                            } else if (loginCallback != null) {
                                FailMessage failMessage = new FailMessage();
                                failMessage.setMessage("登陆返回信息为空");
                                loginCallback.onFailure(failMessage);
                            }
                        }

                        @Override
                        public void onFailure(FailMessage failMessage) {
                            if (loginCallback != null) {
                                loginCallback.onFailure(failMessage);
                            }
                        }
                    });
        } else {
            // Any other third-party channel type ends here with a failure and no login attempt.
            if (loginCallback != null) {
                FailMessage failMessage = new FailMessage();
                failMessage.setMessage("暂不支持此渠道绑定手机号");
                loginCallback.onFailure(failMessage);
            }
        }
    }

    @Override
    public void cancelQRBindMobile(ProxyThirdApi proxyThirdApi) {
        // When no user is logged in, the cancel is a silent no-op.
        if (!AccountHelp.getInstance().isLogin()) {
            return;
        }
        mRealAccountApi.cancelQRBindMobile(proxyThirdApi);
    }

    @Override
    public void logEvent(final String msgId, String msgTag, String msgContent, @IHChannelType.Channel String pLoginType, final String userId, final ZenriTecCallback logEventCallback) {
        // msgId is the only required field. A null msgContent is replaced by an empty string, so
        // RealAccountApi always receives text.
        if (TextUtils.isEmpty(msgId)) {
            showErrorMsg(logEventCallback);
            return;
        }
        final String data = (msgContent != null ? msgContent : "");
        // data is held in a final local so the anonymous Runnable can capture it. The send itself
        // is handed to ThreadUtil.INST.executeInSingleThread rather than run on the caller's
        // thread.
        ThreadUtil.INST.executeInSingleThread(new Runnable() {
            @Override
            public void run() {
                mRealAccountApi.logEvent(msgId, msgTag, data, pLoginType, userId, logEventCallback);
            }
        });
    }

    public void logNetErrorEvent(IHNetworkEvent event, @IHChannelType.Channel String pLoginType, final String userId, final ZenriTecCallback logEventCallback) {
        // A missing IP is filled from HttpDns.getIpAndTime for the event's URL, taking index 0 as
        // the IP and index 1 as the lookup time. A null lookup leaves the event as it was.
        if (TextUtils.isEmpty(event.getIp())) {
            String[] strings = HttpDns.getIpAndTime(event.getUrl());
            if (strings != null) {
                event.setIp(strings[0]);
                event.setLookupTime(strings[1]);
            }
        }
        // The event is logged through logEvent with the fixed id "1003000" and its toString text
        // as content, so it passes the same msgId check and executor.
        logEvent("1003000", "", event.toString(), pLoginType, userId, logEventCallback);
    }

}
