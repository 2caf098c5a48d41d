/*
 * Gives one process-wide entry point to the account SDK that implements both the page-based
 * interface and the no-page interface. The private constructor wraps a DefaultAccountSDKImpl and a
 * NoPageAccountSDKImpl in JDK dynamic proxies. Each public method simply passes its arguments to
 * one of those two proxies. Page flows, WeChat handling, init, setDebug and finish go to the page
 * proxy, while the np* calls and onActivityResult go to the no-page proxy. The proxies add one
 * behaviour over a plain delegate: a failure is printed, then rethrown as its underlying
 * exception.
 */
package com.wellevia.accountsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.wellevia.accountsdk.callback.open.AccountBindListener;
import com.wellevia.accountsdk.core.DefaultAccountSDKImpl;
import com.wellevia.accountsdk.core.NoPageAccountSDKImpl;
import com.wellevia.accountsdk.noui.apicallbacks.ASBooleanCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnMobileCodesGetCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnThirdInfoGetCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnThirdLoginCallback;
import com.wellevia.accountsdk.noui.apicallbacks.ASOnTicketGetCallback;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class AccountSDK implements IAccountSDK, IAccountSDKNoPage{

    /**
     * Dynamic proxy around DefaultAccountSDKImpl that receives every IAccountSDK call this class
     * passes on; it is assigned once, in the constructor.
     */
    private IAccountSDK mProxy;
    /**
     * Dynamic proxy around NoPageAccountSDKImpl that receives the np* calls and onActivityResult;
     * it is assigned once, in the constructor.
     */
    private IAccountSDKNoPage mProxyNoPage;

    /**
     * Holder idiom: instance is created when SingletonHolder is first initialized, and the JVM's
     * class-initialization lock makes that happen once, so no synchronization is needed here.
     */
    public static class SingletonHolder{
        private static AccountSDK instance = new AccountSDK();

        public static AccountSDK get(){
            return SingletonHolder.instance;
        }
    }

    /**
     * Returns the same AccountSDK on every call; the first call triggers construction of both
     * implementation objects and their proxies.
     */
    public static AccountSDK getInstance(){
        return SingletonHolder.get();
    }

    /**
     * Private, so instances only come from SingletonHolder. On a fresh instance both fields start
     * null, so each branch runs and builds exactly one implementation per interface.
     */
    private AccountSDK(){
        if(mProxy == null){
            mProxy = getProxy(new DefaultAccountSDKImpl());
        }
        if(mProxyNoPage == null){
            mProxyNoPage = getProxyNoPage(new NoPageAccountSDKImpl());
        }
    }

    /**
     * Builds a proxy that implements only IAccountSDK. Its handler reflects each call onto impl,
     * and it uses this class's loader so the interface resolves the same way as here.
     */
    private IAccountSDK getProxy(final IAccountSDK impl){
        return (IAccountSDK) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{IAccountSDK.class}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                try {
                    // The Method comes from IAccountSDK, so it can be invoked directly on the
                    // implementation; a void method yields null, which the proxy discards.
                    return method.invoke(impl, args);
                }catch(InvocationTargetException invocationTargetException){
                    invocationTargetException.printStackTrace();
                    // Reflection wraps anything the implementation throws in
                    // InvocationTargetException. Unwrapping it after logging means callers see the
                    // original exception type, not the reflective wrapper.
                    throw invocationTargetException.getCause();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any other reflective failure, such as an access or argument problem, is
                    // logged, and its cause is rethrown.
                    throw e.getCause();
                }
            }
        });
    }

    /**
     * Same forwarding proxy as getProxy, typed to IAccountSDKNoPage so the np* calls reach
     * NoPageAccountSDKImpl.
     */
    private IAccountSDKNoPage getProxyNoPage(final IAccountSDKNoPage impl){
        return (IAccountSDKNoPage) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{IAccountSDKNoPage.class}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                try {
                    return method.invoke(impl, args);
                }catch(InvocationTargetException invocationTargetException){
                    invocationTargetException.printStackTrace();
                    throw invocationTargetException.getCause();
                } catch (Exception e) {
                    e.printStackTrace();
                    throw e.getCause();
                }
            }
        });
    }

    @Override
    public void bindPhone(Activity activity, String accountId, AccountBindListener callback) {
        mProxy.bindPhone(activity, accountId, callback);
    }

    @Override
    public void finish() {
        mProxy.finish();
    }

    /**
     * Returns whatever WeChat API object the page implementation holds; this class keeps no copy
     * of it.
     */
    @Override
    public IWXAPI getWXAPI() {
        return mProxy.getWXAPI();
    }

    @Override
    public void handleWeChatResult(Context context, BaseResp resp) {
        mProxy.handleWeChatResult(context, resp);
    }

    /**
     * Passed to the page implementation only; this class makes no init call on the no-page proxy.
     */
    @Override
    public void init(Context context, String youappId, AccountSDKConfig config) {
        mProxy.init(context, youappId, config);
    }

    @Override
    public void login(Activity activity, AccountSDKListener listener) {
        mProxy.login(activity, listener);
    }

    @Override
    public void miRemoveAllListener() {
        mProxy.miRemoveAllListener();
    }

    @Override
    public void npBindMobileWithThirdPartyTicket(String thirdPartyTicket, String mobileTicket, String code, String mobile, ASOnTicketGetCallback callback) {
        mProxyNoPage.npBindMobileWithThirdPartyTicket(thirdPartyTicket, mobileTicket, code, mobile, callback);
    }

    @Override
    public void npBindMobileWithThirdPartyTicketByMobileQuick(String thirdPartyTicket, ASOnTicketGetCallback callback) {
        mProxyNoPage.npBindMobileWithThirdPartyTicketByMobileQuick(thirdPartyTicket, callback);
    }

    @Override
    public void npBindThird(Activity activity, int type, String thirdPartyTicket, ASBooleanCallback callback) {
        mProxyNoPage.npBindThird(activity, type, thirdPartyTicket, callback);
    }

    @Override
    public void npGetAppThirdInfo(String thirdPartyTicket, ASOnThirdInfoGetCallback callback) {
        mProxyNoPage.npGetAppThirdInfo(thirdPartyTicket, callback);
    }

    @Override
    public void npGetMobileCodeList(ASOnMobileCodesGetCallback callback) {
        mProxyNoPage.npGetMobileCodeList(callback);
    }

    @Override
    public void npHWGetSignInIntent(Activity activity, ASCallback callback) {
        mProxyNoPage.npHWGetSignInIntent(activity, callback);
    }

    @Override
    public void npIsAccountPasswordSet(String thirdPartyTicket, String mobileTicket, ASBooleanCallback callback) {
        mProxyNoPage.npIsAccountPasswordSet(thirdPartyTicket, mobileTicket, callback);
    }

    @Override
    public void npLoginWithMobileQuickInfo(String mobile, String mobileTicket, String code, ASOnTicketGetCallback callback) {
        mProxyNoPage.npLoginWithMobileQuickInfo(mobile, mobileTicket, code, callback);
    }

    @Override
    public void npLoginWithMobileVerifyCode(String mobile, String verifyCode, String code, ASOnTicketGetCallback callback) {
        mProxyNoPage.npLoginWithMobileVerifyCode(mobile, verifyCode, code, callback);
    }

    @Override
    public void npLoginWithPassword(String accountId, String password, String checkCode, ASOnTicketGetCallback callback) {
        mProxyNoPage.npLoginWithPassword(accountId, password, checkCode, callback);
    }

    @Override
    public void npLoginWithThirdParty(Activity activity, int type, ASOnThirdLoginCallback callback) {
        mProxyNoPage.npLoginWithThirdParty(activity, type, callback);
    }

    @Override
    public void npSendSmsVerificationCode(String phone, String encodedPhoneCodeId, String code, ASCallback callback) {
            mProxyNoPage.npSendSmsVerificationCode(phone, encodedPhoneCodeId, code, callback);
    }

    @Override
    public void npSendVoiceVerificationCode(String phone, String encodedPhoneCodeId, String code, ASCallback callback) {
        mProxyNoPage.npSendVoiceVerificationCode(phone, encodedPhoneCodeId, code, callback);
    }

    /**
     * Routed to the no-page implementation only, which is also the target of the Activity-taking
     * calls npHWGetSignInIntent, npLoginWithThirdParty and npBindThird.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mProxyNoPage.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Affects the page implementation only; this class passes no debug flag to the no-page one.
     */
    @Override
    public void setDebug(boolean debug) {
        mProxy.setDebug(debug);
    }

    @Override
    public void showUserInfo(Context context, String userId, AccountSDKListener listener) {
        mProxy.showUserInfo(context, userId, listener);
    }
}
