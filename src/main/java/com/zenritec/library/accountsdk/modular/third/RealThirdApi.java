/*
 * Routes login, payment, share and lifecycle calls for many third-party platforms to helper
 * objects that are loaded by fully qualified class name through reflection. Each helper is created
 * on first use and cached in its own field, so a platform whose library is absent simply leaves
 * that field null. Every public method first asks the matching getter for the helper and forwards
 * the call when one exists; otherwise it returns false, an empty list or an empty string, or
 * reports a failure through the caller's callback. The onXxxResultData forwarders read the cached
 * fields directly, so they only act after some earlier call has loaded that helper. QR-code
 * payment through payQRcodeWx does not use a helper at all: it parses a prepared order JSON and
 * opens PayQrActivity itself.
 */
package com.zenritec.library.accountsdk.modular.third;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenritec.library.accountsdk.BaseReal;
import com.zenritec.library.accountsdk.Global;
import com.zenritec.library.accountsdk.ainterface.IAccountAliPayInterface;
import com.zenritec.library.accountsdk.ainterface.IAccountFBInterface;
import com.zenritec.library.accountsdk.ainterface.IAccountFlymeInterface;
import com.zenritec.library.accountsdk.ainterface.IAccountGoogleInterface;
import com.zenritec.library.accountsdk.ainterface.IAccountHWInterface;
import com.zenritec.library.accountsdk.ainterface.IAccountOppoInterface;
import com.zenritec.library.accountsdk.ainterface.IAccountQQInterface;
import com.zenritec.library.accountsdk.ainterface.IAccountQRInterface;
import com.zenritec.library.accountsdk.ainterface.IAccountTencentInterface;
import com.zenritec.library.accountsdk.ainterface.IAccountTwitterInterface;
import com.zenritec.library.accountsdk.ainterface.IAccountVivoInterface;
import com.zenritec.library.accountsdk.ainterface.IAccountWXInterface;
import com.zenritec.library.accountsdk.ainterface.IAccountXiaoduInterface;
import com.zenritec.library.accountsdk.ainterface.IAccountXiaomiOttInterface;
import com.zenritec.library.accountsdk.ainterface.IHCreateQRCodeCallback;
import com.zenritec.library.accountsdk.ainterface.ZenriTecCallback;
import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecHWRequestsCallback;
import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecPayCallback;
import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecPayReadyCallback;
import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecResumePurchaseCallback;
import com.zenritec.library.accountsdk.ainterface.third.ZenriTecFksCallback;
import com.zenritec.library.accountsdk.ainterface.third.OppoExitInterface;
import com.zenritec.library.accountsdk.bean.ErrorCode;
import com.zenritec.library.accountsdk.bean.FailMessage;
import com.zenritec.library.accountsdk.bean.pay.PayEneity;
import com.zenritec.library.accountsdk.bean.pay.PrepareOrderQrBean;
import com.zenritec.library.accountsdk.bean.pay.google.SkuDetails;
import com.zenritec.library.accountsdk.bean.share.BaseShare;
import com.zenritec.library.accountsdk.modular.pay.PayRepoLogQueue;
import com.zenritec.library.accountsdk.modular.pay.PayStatusBroadReceiv;
import com.zenritec.library.accountsdk.ui.pay.PayQrActivity;
import com.zenritec.library.accountsdk.utils.L;

import java.util.ArrayList;
import java.util.List;

/**
 * A single facade that satisfies every platform interface at once, so callers can hold one object
 * and call any platform method; each call is passed through to the helper for that platform when
 * its classes can be loaded.
 */
public class RealThirdApi extends BaseReal implements IAccountAliPayInterface,
        IAccountFBInterface,
        IAccountFlymeInterface,
        IAccountGoogleInterface,
        IAccountHWInterface,
        IAccountOppoInterface,
        IAccountQQInterface,
        IAccountQRInterface,
        IAccountTencentInterface,
        IAccountTwitterInterface,
        IAccountVivoInterface,
        IAccountWXInterface,
        IAccountXiaoduInterface,
        IAccountXiaomiOttInterface {

    /**
     * Lazily filled helper instances, one per platform; each stays null until its getter loads the
     * class, and stays null whenever loading fails, so a null field means the helper is either not
     * yet loaded or unavailable.
     */
    private IAccountAliPayInterface mIAccountAliPayInterface;
    private IAccountFBInterface mIAccountFBInterface;
    private IAccountFlymeInterface mIAccountFlymeInterface;
    private IAccountGoogleInterface mIAccountGoogleInterface;
    private IAccountHWInterface mIAccountHWInterface;
    private IAccountOppoInterface mIAccountOppoInterface;
    private IAccountQQInterface mIAccountQQInterface;
    private IAccountTencentInterface mIAccountTencentInterface;
    private IAccountTwitterInterface mIAccountTwitterInterface;
    private IAccountVivoInterface mIAccountVivoInterface;
    private IAccountWXInterface mIAccountWXInterface;
    private IAccountXiaoduInterface mIAccountXiaoduInterface;
    private IAccountXiaomiOttInterface mIAccountXiaomiOttInterface;

    /**
     * 获取支付宝支付类
     */
    private  IAccountAliPayInterface getAliPayEnine(ZenriTecPayCallback callback) {
        // The reflective load runs only while the field is null; after one success every later
        // call returns the cached instance without touching reflection again.
        if (mIAccountAliPayInterface == null) {
            try {
                // Needs a public no-argument constructor and a class that implements
                // IAccountAliPayInterface; a missing class or constructor, a failing constructor,
                // or a failed cast all land in the catch below, while an Error raised during class
                // loading is not an Exception and is not caught here.
                mIAccountAliPayInterface = (IAccountAliPayInterface) Class.forName("com.zenritec.library.accountsdk.alipay.AliPayHelp").getConstructor().newInstance();
            } catch (Exception e) {
                L.e(e.toString());
                // On a failed load the caller is told through onFailure with code 200002 and
                // ErrorCode's message for that code; the field stays null, so the next call tries
                // the load again and reports again.
                FailMessage failMessage = new FailMessage();
                failMessage.setCode(200002);
                failMessage.setMessage(ErrorCode.getErrorMsg(200002));
                if (callback != null) {
                    callback.onFailure(failMessage);
                }
            }
        }
        // Returns null after a failed load, which is what the pay method's null check relies on.
        return mIAccountAliPayInterface;
    }

    /**
     * 获取Facebook 操作类
     */
    private  IAccountFBInterface getFBEnine(ZenriTecCallback callback) {
        // Same lazy load as the AliPay getter; the callback may be null, as setApplicationFBId
        // passes it, in which case a failed load is only logged.
        if (mIAccountFBInterface == null) {
            try {
                mIAccountFBInterface = (IAccountFBInterface) Class.forName("com.zenritec.library.accountsdk.fb.FaceBookHelp").getConstructor().newInstance();
            } catch (Exception e) {
                // Logged with L.v rather than L.e, unlike most other getters.
                L.v(e.toString());
                FailMessage failMessage = new FailMessage();
                failMessage.setCode(200002);
                failMessage.setMessage(ErrorCode.getErrorMsg(200002));
                if (callback != null) {
                    callback.onFailure(failMessage);
                }
            }
        }
        // Null here means the FB class could not be loaded this time; the FB login and share
        // methods have no else branch and depend on the failure report made above.
        return mIAccountFBInterface;
    }

    /**
     * 获取魅族支付类
     */
    private  IAccountFlymeInterface getFlymeEnine() {
        // Unlike the AliPay, FB, QQ and Twitter getters, this one takes no callback: a failed load
        // is only logged and each public Flyme method decides for itself how to report it.
        if (mIAccountFlymeInterface == null) {
            try {
                mIAccountFlymeInterface = (IAccountFlymeInterface) Class.forName("com.zenritec.library.accountsdk.meizu.FlymeHelp").getConstructor().newInstance();
            } catch (Exception e) {
                L.e(e.toString());
            }
        }
        // A failed load leaves the field null, so each later Flyme call repeats the Class.forName
        // attempt.
        return mIAccountFlymeInterface;
    }

    /**
     * 获取谷歌支付类
     */
    private  IAccountGoogleInterface getGoogleEnine() {
        // Lazily loads and caches the Google helper; a failed load is only logged and retried on
        // the next call.
        if (mIAccountGoogleInterface == null) {
            try {
                mIAccountGoogleInterface = (IAccountGoogleInterface) Class.forName("com.zenritec.library.accountsdk.google.GoogleHelp").getConstructor().newInstance();
            } catch (Exception e) {
                L.e(e.toString());
            }
        }
        return mIAccountGoogleInterface;
    }

    /**
     * 获取华为支付类
     */
    private  IAccountHWInterface getHuaWeiEnine() {
        // Lazily loads and caches the Huawei helper; because the field stays null after a failure,
        // onHuaWeiResultData will not forward anything until a load succeeds.
        if (mIAccountHWInterface == null) {
            try {
                mIAccountHWInterface = (IAccountHWInterface) Class.forName("com.zenritec.library.accountsdk.huawei.HuaweiAgentHelp").getConstructor().newInstance();
            } catch (Exception e) {
                L.e(e.toString());
            }
        }
        return mIAccountHWInterface;
    }

    /**
     * 获取oppo支付类
     */
    private  IAccountOppoInterface getOppoEnine() {
        // Lazily loads and caches the Oppo helper; failures are only logged here.
        if (mIAccountOppoInterface == null) {
            try {
                mIAccountOppoInterface = (IAccountOppoInterface) Class.forName("com.zenritec.library.accountsdk.oppo.OppoHelp").getConstructor().newInstance();
            } catch (Exception e) {
                L.e(e.toString());
            }
        }
        return mIAccountOppoInterface;
    }

    /**
     * 获取QQ操作类
     */
    private  IAccountQQInterface getQQEnine(ZenriTecCallback callback) {
        // Same callback-reporting load as the FB getter; with a non-null callback, a missing QQ
        // class produces one onFailure with code 200002 per attempt.
        if (mIAccountQQInterface == null) {
            try {
                mIAccountQQInterface = (IAccountQQInterface) Class.forName("com.zenritec.library.accountsdk.qq.QQHelp").getConstructor().newInstance();
            } catch (Exception e) {
                L.e(e.toString());
                FailMessage failMessage = new FailMessage();
                failMessage.setCode(200002);
                failMessage.setMessage(ErrorCode.getErrorMsg(200002));
                if (callback != null) {
                    callback.onFailure(failMessage);
                }
            }
        }
        return mIAccountQQInterface;
    }

    /**
     * 获取Twitter操作类
     */
    private  IAccountTwitterInterface getTWEnine(ZenriTecCallback callback) {
        // Same callback-reporting load as the QQ getter, for the Twitter helper class.
        if (mIAccountTwitterInterface == null) {
            try {
                mIAccountTwitterInterface = (IAccountTwitterInterface) Class.forName("com.zenritec.library.accountsdk.twitter.TwitterHelp").getConstructor().newInstance();
            } catch (Exception e) {
                L.e(e.toString());
                FailMessage failMessage = new FailMessage();
                failMessage.setCode(200002);
                failMessage.setMessage(ErrorCode.getErrorMsg(200002));
                if (callback != null) {
                    callback.onFailure(failMessage);
                }
            }
        }
        return mIAccountTwitterInterface;
    }

    /**
     * 获取腾讯平台支付接口类
     */
    private  IAccountTencentInterface getTencentEnine() {
        // Lazily loads and caches the Tencent helper; failures are only logged.
        if (mIAccountTencentInterface == null) {
            try {
                mIAccountTencentInterface = (IAccountTencentInterface) Class.forName("com.zenritec.library.accountsdk.tencent.TencentHelp").getConstructor().newInstance();
            } catch (Exception e) {
                L.e(e.toString());
            }
        }
        return mIAccountTencentInterface;
    }

    /**
     * 获取vivo支付类
     */
    private  IAccountVivoInterface getVivoEnine() {
        // Lazily loads and caches the Vivo helper; failures are only logged.
        if (mIAccountVivoInterface == null) {
            try {
                mIAccountVivoInterface = (IAccountVivoInterface) Class.forName("com.zenritec.library.accountsdk.vivopay.VivoHelp").getConstructor().newInstance();
            } catch (Exception e) {
                L.e(e.toString());
            }
        }
        return mIAccountVivoInterface;
    }

    /**
     * 获取微信操作类
     */
    private IAccountWXInterface getWxEnine() {
        // Lazily loads and caches the WX helper; both WX login paths, WX pay, WX share and
        // openMiniProgram go through this getter.
        if (mIAccountWXInterface == null) {
            try {
                mIAccountWXInterface = (IAccountWXInterface) Class.forName("com.zenritec.library.accountsdk.wx.WXHelp").getConstructor().newInstance();
            } catch (Exception e) {
                L.e(e.toString());
            }
        }
        return mIAccountWXInterface;
    }

    /**
     * 获取小度的操作类
     */
    private IAccountXiaoduInterface getXiaoduEngine() {
        // The helper class lives in a package outside accountsdk, unlike the ones loaded above.
        if (mIAccountXiaoduInterface == null) {
            try {
                mIAccountXiaoduInterface = (IAccountXiaoduInterface) Class.forName("com.zenritec.library.xiaodu.XiaoduHelp").getConstructor().newInstance();
            } catch (Exception e) {
                L.e(e.toString());
            }
        }
        return mIAccountXiaoduInterface;
    }

    /**
     * 获取xiaomiOtt的操作类
     */
    private IAccountXiaomiOttInterface getXiaomiEngine() {
        // Lazily loads and caches the XiaomiOtt helper; the class name is used exactly as written,
        // capital X in the package included.
        if (mIAccountXiaomiOttInterface == null) {
            try {
                mIAccountXiaomiOttInterface = (IAccountXiaomiOttInterface) Class.forName("com.zenritec.library.Xiaomi.XiaomiHelp").getConstructor().newInstance();
            } catch (Exception e) {
                L.e(e.toString());
            }
        }
        return mIAccountXiaomiOttInterface;
    }

    @Override
    public void cancelWXQrcodeLogin() {
        // The getter is called twice: the first call loads or confirms the helper, the second
        // returns the cached instance; if loading fails the call is silently skipped.
        if (getWxEnine()!= null) {
            getWxEnine().cancelWXQrcodeLogin();
        }
    }

    @Override
    public void destoryFlyme() {
        // Nothing is reported when the Flyme helper is missing; the destroy request is just
        // dropped.
        if (getFlymeEnine()!= null) {
            getFlymeEnine().destoryFlyme();
        }
    }

    @Override
    public void destoryHuawei() {
        // Runs the Huawei teardown only when Global.APPCHANNEL is exactly "huawei"; the check is
        // case-sensitive, so a channel of "HUAWEI" returns here without even loading the helper.
        if (!Global.APPCHANNEL.equals("huawei")) {
            return;
        }
        if (getHuaWeiEnine()!= null) {
            getHuaWeiEnine().destoryHuawei();
        }
    }

    @Override
    public void destoryOppo(Activity activity, OppoExitInterface oei) {
        // Passes the OppoExitInterface through unchanged; when the Oppo helper cannot be loaded,
        // oei is never called.
        if (getOppoEnine() != null) {
            getOppoEnine().destoryOppo(activity,oei);
        }
    }

    @Override
    public void destoryVivo() {
        if (getVivoEnine() != null) {
            getVivoEnine().destoryVivo();
        }
    }

    @Override
    public void getPF(String openid, String openkey, String accessToken, String pf, ZenriTecFksCallback zenriTecFksCallback) {
        // With the Tencent helper present, the four strings and the callback go straight through
        // to it.
        if (getTencentEnine()!= null) {
            getTencentEnine().getPF(openid,openkey,accessToken,pf,zenriTecFksCallback);
        } else {
            // When the helper is missing, the caller learns of it only through result(false, "",
            // ""), with empty strings in both text slots.
            FailMessage failMessage = new FailMessage();
            failMessage.setCode(200002);
            failMessage.setMessage(ErrorCode.getErrorMsg(200002));
            if (zenriTecFksCallback != null) {
                zenriTecFksCallback.result(false,"","");
            }
        }
    }

    @Override
    public void getProductDetail(List<String> productsNams,ZenriTecHWRequestsCallback zenriTecRequestsCallback) {
        // Forwards the product-name list to the Huawei helper; when the helper is missing this
        // only logs, and zenriTecRequestsCallback is not called.
        if (getHuaWeiEnine()!= null) {
            getHuaWeiEnine().getProductDetail(productsNams,zenriTecRequestsCallback);
        } else {
            L.v("华为集成错误");
        }
    }

    @Override
    public boolean initFlyme(Application application) {
        if (getFlymeEnine()!= null) {
            // Returns whatever the Flyme helper reports; false is also the answer when the helper
            // cannot be loaded, so callers cannot tell the two cases apart from the return value.
            return getFlymeEnine().initFlyme(application);
        }
        return false;
    }

    @Override
    public boolean initGoogle(Context context) {
        // Loading happens here on the first call, so initGoogle is also the point where a missing
        // Google library first shows up as false.
        if (getGoogleEnine() != null) {
            return getGoogleEnine().initGoogle(context);
        }
        return false;
    }

    @Override
    public void initHuaWeiAndCheckUpdate(Activity activity) {
        // When the Huawei helper is missing this only logs; the activity is left untouched.
        if (getHuaWeiEnine()!= null) {
            getHuaWeiEnine().initHuaWeiAndCheckUpdate(activity);
        } else {
            L.v("华为集成错误");
        }
    }

    @Override
    public boolean initHuawei(Application application) {
        // Returns false both when the Huawei helper is missing and when its own init reports
        // false.
        if (getHuaWeiEnine()!= null) {
            return getHuaWeiEnine().initHuawei(application);
        }
        return false;
    }

    @Override
    public boolean initOppo(Application application) {
        // Same pattern as initHuawei for the Oppo helper.
        if (getOppoEnine() != null) {
            return getOppoEnine().initOppo(application);
        }
        return false;
    }

    @Override
    public void initTencent(Application application) {
        // No return value and no log when the Tencent helper is missing; the call is dropped
        // silently.
        if (getTencentEnine() != null) {
            getTencentEnine().initTencent(application);
        }
    }

    @Override
    public boolean initVivo(Application application) {
        // False when the Vivo helper is missing or when its own init fails.
        if (getVivoEnine() != null) {
            return getVivoEnine().initVivo(application);
        }
        return false;
    }

    @Override
    public void initXiaodu(Context context) {
        // Only logs with L.e when the Xiaodu helper cannot be loaded; there is no callback to
        // report to.
        if (getXiaoduEngine()!= null) {
            getXiaoduEngine().initXiaodu(context);
        } else {
            L.e("xiaodu初始化错误");
        }
    }

    @Override
    public void isReadyFlymeServices(Activity activity, ZenriTecPayReadyCallback zenriTecPayReadyCallback) {
        // When the helper is available the readiness answer comes from it; otherwise isPayReady is
        // called right away with -1 and "fail".
        if (getFlymeEnine()!= null) {
            getFlymeEnine().isReadyFlymeServices(activity,zenriTecPayReadyCallback);
        } else {
            if (zenriTecPayReadyCallback != null) {
                // The -1 and "fail" pair used here is shared by the Huawei, Oppo, Vivo, Xiaodu and
                // XiaomiOtt readiness checks below.
                zenriTecPayReadyCallback.isPayReady(-1,"fail");
            }
            L.v("meizu集成错误");
        }
    }

    @Override
    public void isReadyHuaWeiServices(Activity activity, ZenriTecPayReadyCallback zenriTecPayReadyCallback) {
        // Forwards the readiness check to the Huawei helper, or answers -1 and "fail" at once when
        // it is missing.
        if (getHuaWeiEnine()!= null) {
            getHuaWeiEnine().isReadyHuaWeiServices(activity,zenriTecPayReadyCallback);
        } else {
            if (zenriTecPayReadyCallback != null) {
                zenriTecPayReadyCallback.isPayReady(-1,"fail");
            }
            L.v("华为集成错误");
        }
    }

    @Override
    public void isReadyOppoServices(Activity activity, ZenriTecPayReadyCallback zenriTecPayReadyCallback) {
        // Forwards the readiness check to the Oppo helper, or answers -1 and "fail" at once when
        // it is missing.
        if (getOppoEnine() != null) {
            getOppoEnine().isReadyOppoServices(activity,zenriTecPayReadyCallback);
        } else {
            if (zenriTecPayReadyCallback != null) {
                zenriTecPayReadyCallback.isPayReady(-1,"fail");
            }
            L.v("oppo集成错误");
        }
    }

    @Override
    public void isReadyVivoServices(Activity activity, ZenriTecPayReadyCallback zenriTecPayReadyCallback) {
        // Forwards the readiness check to the Vivo helper, or answers -1 and "fail" at once when
        // it is missing.
        if (getVivoEnine() != null) {
            getVivoEnine().isReadyVivoServices(activity,zenriTecPayReadyCallback);
        } else {
            if (zenriTecPayReadyCallback != null) {
                zenriTecPayReadyCallback.isPayReady(-1,"fail");
            }
            L.v("vivo集成错误");
        }
    }

    @Override
    public void isReadyXiaoduServices(Activity activity, ZenriTecPayReadyCallback zenriTecPayReadyCallback) {
        // Forwards the readiness check to the Xiaodu helper, or answers -1 and "fail" at once when
        // it is missing.
        if (getXiaoduEngine()!= null) {
            getXiaoduEngine().isReadyXiaoduServices(activity,zenriTecPayReadyCallback);
        } else {
            if (zenriTecPayReadyCallback != null) {
                zenriTecPayReadyCallback.isPayReady(-1,"fail");
            }
            L.v("xiaodu集成错误");
        }
    }

    @Override
    public void isReadyXiaomiOttServices(Activity activity, ZenriTecPayReadyCallback zenriTecPayReadyCallback) {
        // Forwards the readiness check to the XiaomiOtt helper, or answers -1 and "fail" at once
        // when it is missing.
        if (getXiaomiEngine()!= null) {
            getXiaomiEngine().isReadyXiaomiOttServices(activity,zenriTecPayReadyCallback);
        } else {
            if (zenriTecPayReadyCallback != null) {
                zenriTecPayReadyCallback.isPayReady(-1,"fail");
            }
            L.v("xiaomiOtt集成错误");
        }
    }

    @Override
    public boolean isSupportGooglePay() {
        // False when the Google helper cannot be loaded, the same answer as a helper that reports
        // no support.
        if (getGoogleEnine() != null) {
            return getGoogleEnine().isSupportGooglePay();
        }
        return false;
    }

    @Override
    public void loginFacebook(Activity activity, String nickName, String IconUrl, boolean isCacheAccount, boolean gotoWeb, ZenriTecCallback callback) {
        // No else branch: when loading fails, getFBEnine has already called callback.onFailure
        // with code 200002, so the caller still hears about it. The second getFBEnine call only
        // returns the cached helper and reports nothing again.
        if (getFBEnine(callback)!= null) {
            getFBEnine(callback).loginFacebook(activity, nickName, IconUrl, isCacheAccount, gotoWeb, callback);
        }
    }

    @Override
    public void loginHuaWei(Activity activity, String nickName, boolean isCacheAccount, boolean gotoWeb, ZenriTecCallback callback) {
        // Huawei login has to report failure itself because getHuaWeiEnine takes no callback.
        if (getHuaWeiEnine() != null) {
            getHuaWeiEnine().loginHuaWei(activity,nickName,isCacheAccount,gotoWeb,callback);
        }  else {
            // Builds the failure with code 200002 and ErrorCode's message for it, the same failure
            // shape the callback-reporting getters use.
            FailMessage failMessage = new FailMessage();
            failMessage.setCode(200002);
            failMessage.setMessage(ErrorCode.getErrorMsg(200002));
            if ( callback != null) {
                callback.onFailure(failMessage);
            }
        }
    }

    @Override
    public void loginOppo(Activity activity, String nickName, boolean isCacheAccount, ZenriTecCallback callback) {
        // Oppo login forwards to the helper or reports code 200002 through callback when the
        // helper is missing.
        if (getOppoEnine() != null) {
            getOppoEnine().loginOppo(activity,nickName,isCacheAccount,callback);
        } else {
            FailMessage failMessage = new FailMessage();
            failMessage.setCode(200002);
            failMessage.setMessage(ErrorCode.getErrorMsg(200002));
            if ( callback != null) {
                callback.onFailure(failMessage);
            }
        }
    }

    @Override
    public void loginQQ(Activity activity, String nickName, String IconUrl, boolean isCacheAccount, boolean gotoWeb, ZenriTecCallback callback) {
        // As with Facebook login, failure is reported inside getQQEnine, so there is no else
        // branch here.
        if (getQQEnine(callback)!= null) {
            getQQEnine(callback).loginQQ(activity,nickName,IconUrl,isCacheAccount,gotoWeb,callback);
        }
    }

    @Override
    public void loginTwitter(Activity activity, String nickName, String IconUrl, boolean isCacheAccount, ZenriTecCallback callback) {
        // Same pattern as loginQQ; a missing Twitter helper has already been reported by
        // getTWEnine.
        if (getTWEnine(callback) != null) {
            getTWEnine(callback).loginTwitter(activity, nickName,IconUrl,isCacheAccount,callback);
        }
    }

    @Override
    public void loginVivo(Activity activity, String nickName, boolean isCacheAccount, ZenriTecCallback callback) {
        // Vivo login forwards to the helper or reports code 200002 through callback.
        if (getVivoEnine() != null) {
            getVivoEnine().loginVivo(activity,nickName,isCacheAccount,callback);
        }else {
            FailMessage failMessage = new FailMessage();
            failMessage.setCode(200002);
            failMessage.setMessage(ErrorCode.getErrorMsg(200002));
            if ( callback != null) {
                callback.onFailure(failMessage);
            }
        }
    }

    @Override
    public void loginWX(Activity activity, String nickName, String IconUrl, boolean isCacheAccount, boolean gotoWeb, ZenriTecCallback callback) {
        // WX login forwards to the helper or reports code 200002 through callback, since
        // getWxEnine reports nothing itself.
        if (getWxEnine() != null) {
            getWxEnine().loginWX(activity,nickName,IconUrl,isCacheAccount,gotoWeb,callback);
        } else {
            FailMessage failMessage = new FailMessage();
            failMessage.setCode(200002);
            failMessage.setMessage(ErrorCode.getErrorMsg(200002));
            if (callback != null) {
                callback.onFailure(failMessage);
            }
        }
    }

    @Override
    public void loginWXWithQRCode(String nickName, boolean isCacheAccount, boolean gotoWeb, IHCreateQRCodeCallback ihCreateQRCodeCallback, ZenriTecCallback callback) {
        // QR-code login takes two callbacks; the helper receives both.
        if (getWxEnine() != null) {
            getWxEnine().loginWXWithQRCode(nickName, isCacheAccount, gotoWeb, ihCreateQRCodeCallback, callback);
        } else {
            FailMessage failMessage = new FailMessage();
            failMessage.setCode(200002);
            failMessage.setMessage(ErrorCode.getErrorMsg(200002));
            // On a missing WX helper the failure goes to ihCreateQRCodeCallback, not to callback,
            // so code waiting only on callback hears nothing.
            if (ihCreateQRCodeCallback != null) {
                ihCreateQRCodeCallback.onFailure(failMessage);
            }
        }
    }

    @Override
    public void onDestoryGoogle() {
        // Google teardown is dropped silently when the helper is missing; note that calling it may
        // itself trigger the first load.
        if (getGoogleEnine() != null) {
            getGoogleEnine().onDestoryGoogle();
        }
    }

    @Override
    public void onFBResultData(int requestCode, int resultCode, Intent data) {
        // Uses the field instead of getFBEnine, so activity results are forwarded only when an
        // earlier FB call has already loaded the helper; this method never loads it or reports a
        // failure.
        if (mIAccountFBInterface != null) {
            mIAccountFBInterface.onFBResultData(requestCode,resultCode,data);
        }
    }

    @Override
    public void onGoogleResultData(int requestCode, int resultCode, Intent data) {
        // Unlike the FB, Huawei, QQ and Twitter result forwarders, this one goes through the
        // getter and may load the Google helper on the spot.
        if (getGoogleEnine() != null) {
            getGoogleEnine().onGoogleResultData(requestCode,resultCode,data);
        }
    }

    @Override
    public void onHuaWeiResultData(int requestCode, int resultCode, Intent data) {
        // Field read, not getter: results are dropped unless an earlier Huawei call loaded the
        // helper.
        if (mIAccountHWInterface != null) {
            mIAccountHWInterface.onHuaWeiResultData(requestCode,resultCode,data);
        }
    }

    @Override
    public void onQQResultData(int requestCode, int resultCode, Intent data) {
        // Field read, not getter: results are dropped unless an earlier QQ call loaded the helper.
        if (mIAccountQQInterface != null) {
            mIAccountQQInterface.onQQResultData(requestCode,resultCode,data);
        }
    }

    @Override
    public void onTwitterResultData(int requestCode, int resultCode, Intent data) {
        // Field read, not getter: results are dropped unless an earlier Twitter call loaded the
        // helper.
        if (mIAccountTwitterInterface != null) {
            mIAccountTwitterInterface.onTwitterResultData(requestCode,resultCode,data);
        }
    }

    @Override
    public void openMiniProgram(String miniId, String userName, String path) {
        // Opening a mini program has no callback; a missing WX helper is only logged.
        if (getWxEnine() != null) {
            getWxEnine().openMiniProgram(miniId,userName,path);
        } else {
            L.v("掉起小程序错误:未集成wx库");
        }
    }

    @Override
    public void payAliPay(Activity activity, String pwd, String productId, String name, PayEneity payEneity, ZenriTecPayCallback zenriTecPayReadyCallback) {
        // With a non-null callback, a failed load is reported from inside getAliPayEnine before
        // this null check sees the result.
        if (getAliPayEnine(zenriTecPayReadyCallback) != null) {
            getAliPayEnine(zenriTecPayReadyCallback).payAliPay(activity,"","",name,payEneity, zenriTecPayReadyCallback);
        } else {
            FailMessage failMessage = new FailMessage();
            failMessage.setCode(200002);
            failMessage.setMessage(ErrorCode.getErrorMsg(200002));
            if (zenriTecPayReadyCallback != null) {
                zenriTecPayReadyCallback.onFailure(failMessage);
            }
        }
    }

    @Override
    public void payFlyme(Activity activity, String pwd, String productId, PayEneity payEneity, ZenriTecPayCallback zenriTecPayReadyCallback) {
        // Flyme pay passes pwd and productId through unchanged and reports code 200002 on a
        // missing helper.
        if (getFlymeEnine() != null) {
            getFlymeEnine().payFlyme(activity,pwd,productId,payEneity, zenriTecPayReadyCallback);
        } else {
            FailMessage failMessage = new FailMessage();
            failMessage.setCode(200002);
            failMessage.setMessage(ErrorCode.getErrorMsg(200002));
            if (zenriTecPayReadyCallback != null) {
                zenriTecPayReadyCallback.onFailure(failMessage);
            }
        }
    }

    @Override
    public void payGoogle(Activity activity, String productId, PayEneity payEneity, ZenriTecPayCallback zenriTecPayReadyCallback) {
        // Google pay forwards productId and payEneity, or reports code 200002 through the
        // callback.
        if (getGoogleEnine() != null) {
            getGoogleEnine().payGoogle(activity,productId,payEneity, zenriTecPayReadyCallback);
        } else {
            FailMessage failMessage = new FailMessage();
            failMessage.setCode(200002);
            failMessage.setMessage(ErrorCode.getErrorMsg(200002));
            if (zenriTecPayReadyCallback != null) {
                zenriTecPayReadyCallback.onFailure(failMessage);
            }
        }
    }

    @Override
    public void payHuaWei(Activity activity, String productName, String productDesc, PayEneity payEneity, ZenriTecPayCallback zenriTecPayReadyCallback) {
        // Huawei pay by product name and description; a missing helper gives code 200002.
        if (getHuaWeiEnine() != null) {
            getHuaWeiEnine().payHuaWei(activity,productName, productDesc,payEneity, zenriTecPayReadyCallback);
        } else {
            FailMessage failMessage = new FailMessage();
            failMessage.setCode(200002);
            failMessage.setMessage(ErrorCode.getErrorMsg(200002));
            if (zenriTecPayReadyCallback != null) {
                zenriTecPayReadyCallback.onFailure(failMessage);
            }
        }
    }

    @Override
    public void payIapHuaWei(Activity activity, String productId, PayEneity payEneity, ZenriTecPayCallback zenriTecPayReadyCallback) {
        // Huawei IAP pay, keyed by productId instead of name and description; a missing helper
        // gives code 200002.
        if (getHuaWeiEnine() != null) {
            getHuaWeiEnine().payIapHuaWei(activity,productId,payEneity, zenriTecPayReadyCallback);
        } else {
            FailMessage failMessage = new FailMessage();
            failMessage.setCode(200002);
            failMessage.setMessage(ErrorCode.getErrorMsg(200002));
            if (zenriTecPayReadyCallback != null) {
                zenriTecPayReadyCallback.onFailure(failMessage);
            }
        }
    }

    @Override
    public void payOppo(Activity activity, String productName, String productDesc, PayEneity payEneity, ZenriTecPayCallback zenriTecPayReadyCallback) {
        // Oppo pay by product name and description; a missing helper gives code 200002.
        if (getOppoEnine() != null) {
            getOppoEnine().payOppo(activity,productName, productDesc,payEneity, zenriTecPayReadyCallback);
        } else {
            FailMessage failMessage = new FailMessage();
            failMessage.setCode(200002);
            failMessage.setMessage(ErrorCode.getErrorMsg(200002));
            if (zenriTecPayReadyCallback != null) {
                zenriTecPayReadyCallback.onFailure(failMessage);
            }
        }
    }

    @Override
    public void payQRcodeWx(Activity activity, String productName, String prepareOrderQrJson, PayEneity payEneity, ZenriTecPayCallback callback) {
        // Handled locally, with no helper: any exception thrown in the try block, parsing
        // included, ends in the catch, which logs and reports it.
        try {
            Gson gson = new Gson();
            // Gson returns null for a null or empty JSON string, which the next check sends to the
            // failure branch instead of throwing.
            PrepareOrderQrBean prepareOrderQrBean  = gson.fromJson(prepareOrderQrJson,PrepareOrderQrBean.class);
            // All four conditions must hold: a parsed bean, isSuccess true, a non-null result and
            // a non-empty code_url. For example, a success response whose code_url is "" still
            // goes to the failure branch.
            if (prepareOrderQrBean != null && prepareOrderQrBean.isSuccess() && prepareOrderQrBean.getResult() != null && !TextUtils.isEmpty(prepareOrderQrBean.getResult().getCode_url())) {
                // The screen receives the QR link, its expiry value and the order; the payment
                // outcome is not read here.
                PayQrActivity.launchPayQrActivity(activity,prepareOrderQrBean.getResult().getCode_url(),prepareOrderQrBean.getResult().getExpires_ts(),payEneity);
                // On this path the method never calls callback itself; callback is handed to
                // PayStatusBroadReceiv, so any later result comes through that class.
                PayStatusBroadReceiv.regiestPayStatusBroad(callback);
                // Records the started QR payment under the "wxqr" tag with status 53, using the
                // order's product id, order id, quantity and local price.
                PayRepoLogQueue.addPayRepoLog("wxqr",payEneity.getProductId(),payEneity.getOrderId(),payEneity.getQuantity(), 53, payEneity.getLocalPrice(),"");
            } else {
                // The failure log uses status 52 and keeps the raw JSON text, so the rejected
                // payload can be inspected later.
                PayRepoLogQueue.addPayRepoLog("wxqr",payEneity.getProductId(),payEneity.getOrderId(),payEneity.getQuantity(), 52, payEneity.getLocalPrice(),"解析后数据为空:" + prepareOrderQrJson);
                if (callback != null) {
                    FailMessage failMessage = new FailMessage();
                    // Validation failures use code 200102 with a fixed message instead of an
                    // ErrorCode lookup.
                    failMessage.setCode(200102);
                    failMessage.setMessage("参数错误");
                    callback.onFailure(failMessage);
                }
            }
        } catch (Exception e) {
            // Exceptions are logged with the same status 52 as a rejected payload, and the
            // exception text is appended to the record.
            PayRepoLogQueue.addPayRepoLog("wxqr",payEneity.getProductId(),payEneity.getOrderId(),payEneity.getQuantity(), 52, payEneity.getLocalPrice(),"发生错误:" + e.toString());
            if (callback != null) {
                FailMessage failMessage = new FailMessage();
                failMessage.setCode(200102);
                failMessage.setMessage("发生异常:" + e.toString());
                // The exception text is included in the failure message as well, under the same
                // code 200102.
                callback.onFailure(failMessage);
            }
        }
    }

    @Override
    public void payTencent(Activity activity, String productId, String zoneId,PayEneity payEneity, ZenriTecPayCallback zenriTecPayReadyCallback) {
        // Tencent pay also passes zoneId to the helper; a missing helper gives code 200002.
        if (getTencentEnine() != null) {
            getTencentEnine().payTencent(activity,productId,zoneId,payEneity, zenriTecPayReadyCallback);
        } else {
            FailMessage failMessage = new FailMessage();
            failMessage.setCode(200002);
            failMessage.setMessage(ErrorCode.getErrorMsg(200002));
            if (zenriTecPayReadyCallback != null) {
                zenriTecPayReadyCallback.onFailure(failMessage);
            }
        }
    }

    @Override
    public void payVivo(Activity activity, String productName, String productDesc, PayEneity payEneity, ZenriTecPayCallback zenriTecPayReadyCallback) {
        // Vivo pay by product name and description; a missing helper gives code 200002.
        if (getVivoEnine() != null) {
            getVivoEnine().payVivo(activity,productName, productDesc,payEneity, zenriTecPayReadyCallback);
        } else {
            FailMessage failMessage = new FailMessage();
            failMessage.setCode(200002);
            failMessage.setMessage(ErrorCode.getErrorMsg(200002));
            if (zenriTecPayReadyCallback != null) {
                zenriTecPayReadyCallback.onFailure(failMessage);
            }
        }
    }

    @Override
    public void payWX(Activity activity, String productId, String body, String nestr, PayEneity payEneity, ZenriTecPayCallback zenriTecPayReadyCallback) {
        // WX app pay passes body and nestr through unchanged; a missing helper gives code 200002.
        if (getWxEnine() != null) {
            getWxEnine().payWX(activity,productId, body,nestr,payEneity, zenriTecPayReadyCallback);
        } else {
            FailMessage failMessage = new FailMessage();
            failMessage.setCode(200002);
            failMessage.setMessage(ErrorCode.getErrorMsg(200002));
            if (zenriTecPayReadyCallback != null) {
                zenriTecPayReadyCallback.onFailure(failMessage);
            }
        }
    }

    @Override
    public void payXiaodu(Activity activity, String productName, PayEneity payEneity, ZenriTecPayCallback zenriTecPayReadyCallback) {
        // Xiaodu pay forwards the product name and order, or reports code 200002.
        if (getXiaoduEngine()!= null) {
            getXiaoduEngine().payXiaodu(activity,productName,payEneity, zenriTecPayReadyCallback);
        } else {
            FailMessage failMessage = new FailMessage();
            failMessage.setCode(200002);
            failMessage.setMessage(ErrorCode.getErrorMsg(200002));
            if (zenriTecPayReadyCallback != null) {
                zenriTecPayReadyCallback.onFailure(failMessage);
            }
        }
    }

    @Override
    public void payXiaomiOtt(Activity activity, String productName, PayEneity payEneity, ZenriTecPayCallback zenriTecPayReadyCallback) {
        // XiaomiOtt pay forwards the product name and order, or reports code 200002.
        if (getXiaomiEngine()!= null) {
            getXiaomiEngine().payXiaomiOtt(activity,productName,payEneity, zenriTecPayReadyCallback);
        } else {
            FailMessage failMessage = new FailMessage();
            failMessage.setCode(200002);
            failMessage.setMessage(ErrorCode.getErrorMsg(200002));
            if (zenriTecPayReadyCallback != null) {
                zenriTecPayReadyCallback.onFailure(failMessage);
            }
        }
    }

    @Override
    public List<SkuDetails> querySkuDetails(List<String> productsNams) {
        // The product list goes straight to the Google helper and its returned list comes back
        // unchanged.
        if (getGoogleEnine() != null) {
            return getGoogleEnine().querySkuDetails(productsNams);
        }
        // A fresh empty list rather than null when the Google helper is missing, so callers can
        // iterate the result without a null check.
        return  new ArrayList<>();
    }

    @Override
    public void registerWithHuawei(String nickName, String IconUrl, ZenriTecCallback callback) {
        // Huawei registration forwards the name, icon and callback, or reports code 200002.
        if (getHuaWeiEnine() != null) {
            getHuaWeiEnine().registerWithHuawei(nickName,IconUrl,callback);
        } else {
            FailMessage failMessage = new FailMessage();
            failMessage.setCode(200002);
            failMessage.setMessage(ErrorCode.getErrorMsg(200002));
            if ( callback != null) {
                callback.onFailure(failMessage);
            }
        }
    }

    @Override
    public void registerWithOppo(String nickName, String ssoId, ZenriTecCallback callback) {
        // Oppo registration forwards the name and ssoId, or reports code 200002.
        if (getOppoEnine() != null) {
            getOppoEnine().registerWithOppo(nickName, ssoId, callback);
        } else {
            FailMessage failMessage = new FailMessage();
            failMessage.setCode(200002);
            failMessage.setMessage(ErrorCode.getErrorMsg(200002));
            if ( callback != null) {
                callback.onFailure(failMessage);
            }
        }
    }

    @Override
    public void registerWithVivo(String nickName, String IconUrl, ZenriTecCallback callback) {
        // Vivo registration forwards the name and icon, or reports code 200002.
        if (getVivoEnine() != null) {
            getVivoEnine().registerWithVivo(nickName,IconUrl,callback);
        } else {
            FailMessage failMessage = new FailMessage();
            failMessage.setCode(200002);
            failMessage.setMessage(ErrorCode.getErrorMsg(200002));
            if ( callback != null) {
                callback.onFailure(failMessage);
            }
        }
    }

    @Override
    public void resumePurchaseForId(String productName, ZenriTecResumePurchaseCallback zenriTecResumePurchaseCallback) {
        // Without a Google helper the purchase restore answers at once with -1 and a fixed text
        // message instead of a FailMessage.
        if (getGoogleEnine() != null) {
            getGoogleEnine().resumePurchaseForId(productName,zenriTecResumePurchaseCallback);
        } else {
            if (zenriTecResumePurchaseCallback != null) {
                zenriTecResumePurchaseCallback.resumePurchase(-1,"google enine is not inited");
            }
        }
    }

    @Override
    public void setApplicationFBId(String appId) {
        // Passes a null callback, so a missing FB helper is only logged by the getter and this
        // method returns quietly.
        if (getFBEnine(null) != null) {
            // The helper call is wrapped separately because the helper itself may throw; any
            // exception it raises is caught and logged, not passed on.
            try {
                getFBEnine(null).setApplicationFBId(appId);
            } catch (Exception ex) {
                L.v("fb set application is support 2.1.0");
            }
        }
    }


    @Override
    public void shareFacebook(Activity activity, String nickName, String IconUrl, BaseShare baseShare, ZenriTecCallback callback) {
        // As with loginFacebook, failure to load the FB helper is reported by the getter, so there
        // is no else branch.
        if (getFBEnine(callback)!= null) {
            getFBEnine(callback).shareFacebook(activity, nickName, IconUrl, baseShare, callback);
        }
    }

    @Override
    public void shareQQ(Activity activity, String nickName, String IconUrl, BaseShare baseShare, ZenriTecCallback callback) {
        // Failure to load the QQ helper is reported by getQQEnine, so there is no else branch.
        if (getQQEnine(callback)!= null) {
            getQQEnine(callback).shareQQ(activity, nickName, IconUrl, baseShare, callback);
        }
    }

    @Override
    public void shareTwitter(Activity activity, String nickName, String IconUrl, BaseShare baseShare, ZenriTecCallback callback) {
        // The extra parentheses around callback change nothing; failure is reported inside
        // getTWEnine.
        if (getTWEnine((callback))!= null) {
            getTWEnine(callback).shareTwitter(activity,nickName,IconUrl,baseShare,callback);
        }
    }

    @Override
    public void shareWX(Activity activity, String nickName, String IconUrl, BaseShare baseShare, ZenriTecCallback callback) {
        // WX share forwards to the helper or reports code 200002 through callback.
        if (getWxEnine() != null) {
            getWxEnine().shareWX(activity, nickName, IconUrl, baseShare, callback);
        } else {
            FailMessage failMessage = new FailMessage();
            failMessage.setCode(200002);
            failMessage.setMessage(ErrorCode.getErrorMsg(200002));
            if ( callback != null) {
                callback.onFailure(failMessage);
            }
        }
    }

    @Override
    public String testGooglePrint(String text) {
        // Passes the text to the Google helper and returns its answer.
        if (getGoogleEnine() != null) {
            return getGoogleEnine().testGooglePrint(text);
        }
        // An empty string is what callers get when the Google helper cannot be loaded.
        return "";
    }
}
