/*
 * Connects the app to the WeChat Open SDK for four jobs: login inside the app, login by a QR code
 * scanned on another device, payment, and sharing or opening mini programs. WeChat's answers are
 * turned into ResultMessage, FailMessage and PayResultMessage callbacks. Each entry point stores
 * one pending callback in an instance field, usually after clearing the others, and then sends a
 * request through the shared static IWXAPI. Results are later passed to the public handler
 * methods, which report to the stored callback and then null it. While a result is awaited, a
 * lifecycle listener watches for the launching page to resume. An auth code can be exchanged for
 * an app login through AccountHelp, and every pay step is queued to PayRepoLogQueue.
 */
package com.zenritec.library.accountsdk.wx;

import android.app.Activity;
import android.app.Application;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.IAccountWXInterface;
import com.zenritec.library.accountsdk.ainterface.IHCreateQRCodeCallback;
import com.zenritec.library.accountsdk.ainterface.ZenriTecCallback;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecPayCallback;
import com.zenritec.library.accountsdk.bean.ErrorCode;
import com.zenritec.library.accountsdk.bean.FailMessage;
import com.zenritec.library.accountsdk.bean.ResultMessage;
import com.zenritec.library.accountsdk.bean.logevent.IHNetworkEvent;
import com.zenritec.library.accountsdk.bean.pay.PayEneity;
import com.zenritec.library.accountsdk.bean.pay.PayResultMessage;
import com.zenritec.library.accountsdk.bean.pay.PayStatus;
import com.zenritec.library.accountsdk.bean.share.BaseShare;
import com.zenritec.library.accountsdk.bean.share.wx.ImageShareWx;
import com.zenritec.library.accountsdk.bean.share.wx.LinkShareWx;
import com.zenritec.library.accountsdk.bean.share.wx.MiniProgramShareWx;
import com.zenritec.library.accountsdk.bean.share.wx.MusicShareWx;
import com.zenritec.library.accountsdk.bean.share.wx.TextShareWx;
import com.zenritec.library.accountsdk.bean.share.wx.VideoShareWx;
import com.zenritec.library.accountsdk.bean.third.WxSignatureBean;
import com.zenritec.library.accountsdk.modular.pay.PayRepoLogQueue;
import com.zenritec.library.accountsdk.net.HttpTask;
import com.zenritec.library.accountsdk.task.third.GetWxSignatureTask;
import com.zenritec.library.accountsdk.utils.L;
import com.zenritec.library.accountsdk.utils.LoginCacheUtils;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;
import com.zenritec.library.accountsdk.utils.PicCacheUtil;
import com.zenritec.library.accountsdk.utils.ThrottleEventUtil;
import com.zenritec.library.accountsdk.utils.Utils;
import com.zenritec.library.accountsdk.utils.thread.TimerMainLoop;
import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Each constructor call publishes the new object through getWXHelp. All request state lives in
 * instance fields, so a new request overwrites the state of any request still pending.
 */
public class WXHelp implements IAccountWXInterface {

    /**
     * Created lazily by the first call to checkWxApi or checkWxPayApi and reused for every later
     * request. It stays registered with the app id passed on that first call, because neither
     * check creates or registers it again once it exists.
     */
    private static IWXAPI api;


    private static final String TAG = "wx_help";
    private static WXHelp mWXHelp;
    /**
     * Pending callback for login or share. Each result path nulls it after reporting, and a new
     * login, share, pay or mini program request replaces or clears it.
     */
    private ZenriTecCallback zenriTecCallback;
    /**
     * Receives the saved QR image path in the QR login flow. It is nulled after the first success
     * or failure, so QR refreshes later in the same session produce no further calls.
     */
    private IHCreateQRCodeCallback ihCreateQRCodeCallback;
    /**
     * Pending pay callback. It is set only after all pay checks pass and is cleared by every other
     * kind of request.
     */
    private ZenriTecPayCallback mZenriTecPayCallback;
    /**
     * The app id of the current request. handlerLoginWXResult treats an empty value as a failed
     * login even when WeChat reports success.
     */
    private String appId;
    private String secret;
    /**
     * Read when an in-app login result arrives. True exchanges the WeChat code for an app login
     * through loginAppServer; false hands the raw code back as the token.
     */
    private boolean isAutoLogin;
    private boolean loginOnly;
    /**
     * Identifies the page that launched the current request, built by getActivityNameAndHashCode.
     * The lifecycle listener compares each resumed page against it. It is nulled once a result or
     * the resume check has been handled.
     */
    private String mCurActivityNameAndHashCode = null;
    /**
     * Order details used to fill pay log entries. postPayLog falls back to empty fields when this
     * is null.
     */
    private PayEneity mPayEneity;
    /**
     * Holds the signature request of a QR login while it is in flight. Both of its callbacks set
     * it back to null.
     */
    private GetWxSignatureTask mGetWxSignatureTask;

    /**
     * Constructing a second instance replaces the one returned by getWXHelp. Callers that kept the
     * earlier object keep a separate set of callbacks.
     */
    public WXHelp() {
        mWXHelp = this;
    }

    @Override
    public void cancelWXQrcodeLogin() {
        // Dropping all three callbacks turns any late QR or auth event into a no-op, because every
        // listener below checks its callback for null before reporting.
        zenriTecCallback = null;
        mZenriTecPayCallback = null;
        ihCreateQRCodeCallback = null;
        // Ends the running DiffDevOAuth session so that its listener stops receiving QR and auth
        // events.
        DiffDevOAuthFactory.getDiffDevOAuth().detach();
    }

    @Override
    public void loginWX(Activity activity, final String appId, final String secret, boolean isAutoLogin, boolean loginOnly, ZenriTecCallback wxHumanCallback) {
        // A true result means the login must not start. If WeChat is not installed, checkWxApi has
        // already failed wxHumanCallback; a fast repeated tap returns without any callback.
        if (checkWxApi(appId, null, wxHumanCallback)) {
            return;
        }
        // Clearing both callbacks first means a pay or an earlier login still waiting will no
        // longer be answered. Only the new login callback remains.
        zenriTecCallback = null;
        mZenriTecPayCallback = null;
        this.zenriTecCallback = wxHumanCallback;
        this.appId = appId;
        this.secret = secret;
        this.isAutoLogin = isAutoLogin;
        this.loginOnly = loginOnly;

        // Remembers the launching page so a return to it without a result can be reported later by
        // the lifecycle listener.
        mCurActivityNameAndHashCode = getActivityNameAndHashCode(activity);
        try {
            final SendAuth.Req req = new SendAuth.Req();
            // Requests the user-info scope. The state field is filled with the app name read
            // through MetaDataUtil.
            req.scope = "snsapi_userinfo";
            req.state = MetaDataUtil.getAppName();
            L.v("wx login fire...");
            // sendReq only hands the request to WeChat; the answer comes later through
            // handlerLoginWXResult. addTimeoutListener then starts watching for the user to come
            // back without one.
            api.sendReq(req);
            addTimeoutListener();
        } catch (Exception e) {
            L.e(e.toString());
        }
    }


    @Override
    public void loginWXWithQRCode(final String wxAppid, final boolean isAutoLogin, final boolean loginOnly, IHCreateQRCodeCallback ihCreateQRCodeCallback, ZenriTecCallback zenriTecCallback) {
        // Clears every callback and detaches any earlier QR session before the new callbacks are
        // stored, so events from a previous QR login cannot reach these ones.
        cancelWXQrcodeLogin();
        mZenriTecPayCallback = null;
        // The pay callback is already null after cancelWXQrcodeLogin. From here on only the QR
        // image callback and the login callback are live.
        this.ihCreateQRCodeCallback = ihCreateQRCodeCallback;
        this.zenriTecCallback = zenriTecCallback;
        // The flow has two steps. First a server signature is fetched; then authForQRCode uses it
        // to ask WeChat for a QR code. The login callback is answered only after the code is
        // scanned.
        mGetWxSignatureTask = new GetWxSignatureTask(new INativeCallback() {
            @Override
            public void onSuccess(final HttpTask httpTask) {
                // If the QR flow was cancelled or replaced while the request ran, the callback is
                // null and the server answer is dropped.
                if (WXHelp.this.ihCreateQRCodeCallback == null) {
                    return;
                }
                final GetWxSignatureTask wxSignatureTask = (GetWxSignatureTask) httpTask;
                // Only a successful model with a non-null result and wxsign carries the scope,
                // nonce, timestamp and signature that authForQRCode needs. Any missing piece fails
                // with 200300, using the server message when the model exists.
                if (wxSignatureTask.getModel() != null && wxSignatureTask.getModel().isSuccess() && wxSignatureTask.getModel().getResult() != null && wxSignatureTask.getModel().getResult().getWxsign() != null) {
                    authForQRCode(wxAppid, wxSignatureTask.getModel(), isAutoLogin, loginOnly);
                } else {
                    FailMessage failMessage = new FailMessage();
                    if (wxSignatureTask.getModel() == null) {
                        failMessage.setCode(200300);
                        failMessage.setMessage("WxSignatureBean is null!");
                    } else {
                        failMessage.setCode(200300);
                        failMessage.setMessage(wxSignatureTask.getModel().getMessage());
                    }
                    WXHelp.this.ihCreateQRCodeCallback.onFailure(failMessage);
                    WXHelp.this.ihCreateQRCodeCallback = null;
                }
                mGetWxSignatureTask = null;
            }

            @Override
            public void onFailure(FailMessage failMessage) {
                if (WXHelp.this.ihCreateQRCodeCallback != null) {
                    // Transport failures keep their own message but are recoded to 200300, the
                    // same code used for every QR creation failure in this class.
                    failMessage.setCode(200300);
                    WXHelp.this.ihCreateQRCodeCallback.onFailure(failMessage);
                    WXHelp.this.ihCreateQRCodeCallback = null;
                }
                mGetWxSignatureTask = null;
            }
        });
        // Runs the request asynchronously. The task stays in mGetWxSignatureTask until one of the
        // two callbacks above clears it.
        mGetWxSignatureTask.executeAsy();

    }

    //创建微信二维码
    private void authForQRCode(final String wxAppid, WxSignatureBean wxSignatureBean, final boolean isAutoLogin, final boolean loginOnly) {
        WxSignatureBean.WxSign wxSign = wxSignatureBean.getResult().getWxsign();
        // One throttle serves both listener events of this session, each under its own key with a
        // one-second window, so onAuthGotQrcode and onAuthFinish do not share a window.
        final ThrottleEventUtil throttleEventUtil = new ThrottleEventUtil();
        // Detaching first ends any session still running, so only the listener passed below
        // receives events.
        DiffDevOAuthFactory.getDiffDevOAuth().detach();
        DiffDevOAuthFactory.getDiffDevOAuth().auth(wxAppid, wxSign.getScope(), wxSign.getNoncestr(), wxSign.getTimestamp(), wxSign.getSignature(), new OAuthListener() {
            @Override
            public void onAuthGotQrcode(final String qrCodeStr, final byte[] imageBytes) {
                L.i("onAuthGotQrcode == 1" + qrCodeStr);
                throttleEventUtil.throttleFirst("onAuthGotQrcode", 1, TimeUnit.SECONDS, new Runnable() {
                    @Override
                    public void run() {
                        L.i("onAuthGotQrcode == 2");
                        // An empty or missing image is reported as 200300 without writing any
                        // file.
                        if (imageBytes != null && imageBytes.length != 0) {
                            Observable.create(new ObservableOnSubscribe<String>() {
                                @Override
                                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                    // Runs on an io thread. The millisecond timestamp in the name
                                    // gives each QR refresh its own file, and the path returned by
                                    // PicCacheUtil.saveFile is what the callback receives on the
                                    // main thread.
                                    String result = PicCacheUtil.saveFile(System.currentTimeMillis()+"_wxqrcode.png",imageBytes);
                                    emitter.onNext(result);
                                    emitter.onComplete();
                                }
                            }).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<String>() {
                                        private Disposable disposable;

                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            disposable = d;
                                        }

                                        @Override
                                        public void onNext(String s) {
                                            // Delivered on the main thread together with the raw
                                            // bytes. Clearing the callback makes later QR
                                            // refreshes in this session call nothing.
                                            if (ihCreateQRCodeCallback != null) {
                                                ihCreateQRCodeCallback.onSuccess(s,imageBytes);
                                                ihCreateQRCodeCallback = null;
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // Any exception thrown while saving the file arrives
                                            // here and is reported as 200300.
                                            if (ihCreateQRCodeCallback != null) {
                                                FailMessage failMessage = new FailMessage();
                                                failMessage.setCode(200300);
                                                failMessage.setMessage("create qrimg failure!");
                                                ihCreateQRCodeCallback.onFailure(failMessage);
                                                ihCreateQRCodeCallback = null;
                                            }
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        } else {
                            if (ihCreateQRCodeCallback != null) {
                                FailMessage failMessage = new FailMessage();
                                failMessage.setCode(200300);
                                failMessage.setMessage("qrcode img error");
                                ihCreateQRCodeCallback.onFailure(failMessage);
                                ihCreateQRCodeCallback = null;
                            }
                        }
                    }
                });
            }

            @Override
            public void onQrcodeScanned() {
                // Scanning alone produces no callback; only the later onAuthFinish reports an
                // outcome.
                L.i("onQrcodeScanned == 1");
            }

            @Override
            public void onAuthFinish(final OAuthErrCode errCode, final String authCode) {
                L.i("onAuthFinish == 1 " + authCode);
                throttleEventUtil.throttleFirst("onAuthFinish", 1, TimeUnit.SECONDS, new Runnable() {
                    @Override
                    public void run() {
                        L.i("onAuthFinish == 2 " + authCode);
                        // When the flow has been cancelled or has already finished, the callback
                        // is null and the auth result is discarded.
                        if (zenriTecCallback == null) {
                            return;
                        }
                        if (errCode == OAuthErrCode.WechatAuth_Err_OK) {
                            // isAutoLogin and loginOnly are the values captured when this QR login
                            // started, not the instance fields used by in-app login.
                            if (isAutoLogin) {
                                // Server answers are forwarded only if the callback is still set,
                                // and it is cleared after one report.
                                loginAppServer(authCode, loginOnly, new ZenriTecCallback() {
                                    @Override
                                    public void onSuccess(ResultMessage resultMessage) {
                                        if (zenriTecCallback != null) {
                                            zenriTecCallback.onSuccess(resultMessage);
                                            zenriTecCallback = null;
                                        }
                                    }

                                    @Override
                                    public void onFailure(FailMessage failMessage) {
                                        if (zenriTecCallback != null) {
                                            zenriTecCallback.onFailure(failMessage);
                                            zenriTecCallback = null;
                                        }
                                    }
                                });
                            } else {
                                // Without auto login, the auth code is returned in the token field
                                // with an empty openId and union, leaving the code exchange to the
                                // caller.
                                if (zenriTecCallback != null) {
                                    ResultMessage resultMessage = new ResultMessage();
                                    resultMessage.setCode(0);
                                    resultMessage.setOpenId("");
                                    resultMessage.setUnion("");
                                    resultMessage.setToken(authCode);
                                    zenriTecCallback.onSuccess(resultMessage);
                                    zenriTecCallback = null;
                                }
                            }
                        } else {
                            // Each WeChat error enum maps to its own code in the 20010x range; for
                            // example WechatAuth_Err_Timeout becomes 200104 with "timeout!". An
                            // enum value not listed leaves the FailMessage with whatever its
                            // constructor set.
                            FailMessage failMessage = new FailMessage();
                            if (errCode == OAuthErrCode.WechatAuth_Err_Cancel) {
                                failMessage.setCode(200100);
                                failMessage.setMessage("user cancel");
                            } else if (errCode == OAuthErrCode.WechatAuth_Err_Auth_Stopped) {
                                failMessage.setCode(200105);
                                failMessage.setMessage("user auth stopped");
                            } else if (errCode == OAuthErrCode.WechatAuth_Err_JsonDecodeErr) {
                                failMessage.setCode(200103);
                                failMessage.setMessage("json decode error!");
                            } else if (errCode == OAuthErrCode.WechatAuth_Err_NetworkErr) {
                                failMessage.setCode(200102);
                                failMessage.setMessage("network error!");
                            } else if (errCode == OAuthErrCode.WechatAuth_Err_Timeout) {
                                failMessage.setCode(200104);
                                failMessage.setMessage("timeout!");
                            } else if (errCode == OAuthErrCode.WechatAuth_Err_NormalErr) {
                                failMessage.setCode(200101);
                                failMessage.setMessage("normal error!");
                            }
                            // The callback cannot be null here, because the runnable returned at
                            // its top when it was.
                            zenriTecCallback.onFailure(failMessage);
                            zenriTecCallback = null;
                        }
                    }
                });
            }
        });
    }

    @Override
    public void openMiniProgram(String miniAppId, String page, String miniProgramType) {
        // Checked against the app id held by AccountHelp. Since no callback is passed, a missing
        // WeChat app or a fast repeated tap ends the call with no report.
        if (checkWxApi(AccountHelp.getInstance().getWxAppid(), null, null)) {
            return;
        }
        // Clearing both callbacks abandons any pending login, share or pay without reporting to
        // it.
        zenriTecCallback = null;
        mZenriTecPayCallback = null;
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniAppId; // 小程序原始id
        req.path = page;                  //拉起小程序页面的可带参路径
        // miniProgramType must not be null, since equals is called on it. "1" gives 1, "2" gives
        // 2, and any other text gives 0.
        int type = 0;
        if (miniProgramType.equals("1")) {
            type = 1;
        } else if (miniProgramType.equals("2")) {
            type = 2;
        }
        req.miniprogramType = type;// 可选打开 开发版，体验版和正式版
        // No timeout listener is registered for this request, and none of the result handlers is
        // tied to it.
        api.sendReq(req);
    }

    @Override
    public void payWX(Activity activity, String appid, String secret, String signInfo, PayEneity payEneity, ZenriTecPayCallback zenriTecPayCallback) {
        L.v("weixin pay start");
        try {
            // Set first so that pay log entries from this attempt, including early failures, carry
            // the order details.
            mPayEneity = payEneity;
            Gson gson = new Gson();
            WxPrepayBean wxPrepayBean = gson.fromJson(signInfo, WxPrepayBean.class);
            // A null parse result (Gson returns null for empty input), a result not marked as
            // success, or a missing sign block ends the attempt: step 52 is logged with the raw
            // input and 200102 is reported.
            if (wxPrepayBean == null || !wxPrepayBean.isSuccess() || wxPrepayBean.getWeixin_sign() == null) {
                postPayLog(52, "解析后数据为空:" + signInfo);
                if (zenriTecPayCallback != null) {
                    FailMessage failMessage = new FailMessage();
                    failMessage.setCode(200102);
                    failMessage.setMessage("参数错误");
                    zenriTecPayCallback.onFailure(failMessage);
                    mZenriTecPayCallback = null;
                }
                mPayEneity = null;
                mCurActivityNameAndHashCode = null;
                return;
            }
            // When WeChat is missing or too old, checkWxPayApi has already logged and reported the
            // failure; only the order is dropped here.
            if (checkWxPayApi(wxPrepayBean.getWeixin_sign().getAppid(), zenriTecPayCallback)) {
                mPayEneity = null;
                return;
            }
            // Only after every check passes does the pay callback replace any pending login or
            // share callback.
            zenriTecCallback = null;
            mZenriTecPayCallback = null;
            mZenriTecPayCallback = zenriTecPayCallback;
            this.appId = wxPrepayBean.getWeixin_sign().getAppid();
            this.secret = secret;
            mCurActivityNameAndHashCode = getActivityNameAndHashCode(activity);
            final PayReq req = new PayReq();
            req.appId = wxPrepayBean.getWeixin_sign().getAppid();
            req.partnerId = wxPrepayBean.getWeixin_sign().getPartnerid();
            req.prepayId = wxPrepayBean.getWeixin_sign().getPrepayid();
            req.nonceStr = wxPrepayBean.getWeixin_sign().getNoncestr();
            req.timeStamp = wxPrepayBean.getWeixin_sign().getTimestamp();
            req.packageValue = wxPrepayBean.getWeixin_sign().getPackage_android();
            req.sign = wxPrepayBean.getWeixin_sign().getSign();
            // Step 53 is logged once the request has been handed to WeChat. The outcome arrives
            // later in handlerPayWXResult or, failing that, through the resume check.
            api.sendReq(req);
            postPayLog(53, "");
            addTimeoutListener();
        } catch (Exception e) {
            postPayLog(52, "发生错误:" + e.toString());
            if (zenriTecPayCallback != null) {
                FailMessage failMessage = new FailMessage();
                failMessage.setCode(200102);
                failMessage.setMessage("发生异常:" + e.toString());
                zenriTecPayCallback.onFailure(failMessage);
                mZenriTecPayCallback = null;
            }
            mPayEneity = null;
            mCurActivityNameAndHashCode = null;
        }

    }


    @Override
    public void shareWX(Activity activity, String appId, String secret, BaseShare baseShare, ZenriTecCallback zenriTecCallback) {
        // baseShare is passed so checkWxApi can also reject a share to a chat session when the
        // installed WeChat reports a support level below its threshold.
        if (checkWxApi(appId, baseShare, zenriTecCallback)) {
            return;
        }
        mZenriTecPayCallback = null;
        this.zenriTecCallback = null;
        // The callback is stored before the subtype is examined, so an early return below still
        // leaves it pending.
        this.zenriTecCallback = zenriTecCallback;
        this.appId = appId;
        this.secret = secret;
        mCurActivityNameAndHashCode = getActivityNameAndHashCode(activity);
        try {
            SendMessageToWX.Req req;
            if (baseShare instanceof TextShareWx) {    //文本分享
                WXTextObject textObject = new WXTextObject();
                String textContent = ((TextShareWx) baseShare).getText();
                textObject.text = textContent;
                WXMediaMessage mediaMessage = new WXMediaMessage();
                // WXTextObject是WXMediaMessage的一个属性
                mediaMessage.mediaObject = textObject;
                mediaMessage.description = baseShare.getDescritp();
                mediaMessage.title = baseShare.getTitle();
                req = new SendMessageToWX.Req();
                req.transaction = ((TextShareWx) baseShare).getTransaction();
                req.message = mediaMessage;
                // The scene comes from the share object, so the same text can go to a chat or
                // elsewhere.
                req.scene = baseShare.getScene();
                api.sendReq(req);
            } else if (baseShare instanceof ImageShareWx) {  //图片分享
                // A bitmap takes priority over a path. If neither is set nothing is sent, but the
                // timeout listener is still registered below.
                if (((ImageShareWx) baseShare).getBitmap() != null) {  //bitmap的分享
                    WXImageObject imageObject = new WXImageObject(((ImageShareWx) baseShare).getBitmap());
                    WXMediaMessage mediaMessage = new WXMediaMessage();
                    mediaMessage.mediaObject = imageObject;
                    mediaMessage.thumbData = Utils.compressThubmImage(((ImageShareWx) baseShare).getBitmap());
                    mediaMessage.title = baseShare.getTitle();
                    mediaMessage.description = baseShare.getDescritp();
                    req = new SendMessageToWX.Req();
                    req.transaction = ((ImageShareWx) baseShare).getTransaction();
                    req.message = mediaMessage;
                    req.scene = baseShare.getScene();
                    api.sendReq(req);
                } else if (!TextUtils.isEmpty(((ImageShareWx) baseShare).getPath())) {
                    String imagePath = ((ImageShareWx) baseShare).getPath();
                    // A path to a missing file fails with 200004 and returns before the timeout
                    // listener is registered. The callback stays stored.
                    if (!new File(imagePath).exists()) {
                        if (zenriTecCallback != null) {
                            FailMessage failMessage = new FailMessage();
                            failMessage.setCode(200004);
                            failMessage.setMessage(ErrorCode.getErrorMsg(200004));
                            zenriTecCallback.onFailure(failMessage);
                        }
                        return;
                    }
                    WXImageObject imageObject = new WXImageObject();
                    imageObject.setImagePath(imagePath);
                    WXMediaMessage mediaMessage = new WXMediaMessage();
                    mediaMessage.mediaObject = imageObject;
                    // The thumbnail is decoded from the file and passed to
                    // Utils.compressThubmImage, while the full image travels by path.
                    mediaMessage.thumbData = Utils.compressThubmImage(BitmapFactory.decodeFile(imagePath));
                    req = new SendMessageToWX.Req();
                    req.transaction = ((ImageShareWx) baseShare).getTransaction();
                    req.message = mediaMessage;
                    req.scene = baseShare.getScene();
                    api.sendReq(req);
                }
            } else if (baseShare instanceof LinkShareWx) {  //链接分享
                String url = ((LinkShareWx) baseShare).getUrl();
                WXWebpageObject webPage = new WXWebpageObject();
                webPage.webpageUrl = url;
                // Link, video and mini program messages pass the media object to the
                // WXMediaMessage constructor; the other branches assign mediaObject afterwards.
                WXMediaMessage mediaMessage = new WXMediaMessage(webPage);
                mediaMessage.title = baseShare.getTitle();
                mediaMessage.description = baseShare.getDescritp();
                if (((LinkShareWx) baseShare).getBitmap() != null) {
                    mediaMessage.thumbData = Utils.compressThubmImage(((LinkShareWx) baseShare).getBitmap());
                }
                req = new SendMessageToWX.Req();
                req.transaction = ((LinkShareWx) baseShare).getTransaction();
                req.message = mediaMessage;
                req.scene = baseShare.getScene();
                api.sendReq(req);
            } else if (baseShare instanceof MusicShareWx) { //音乐分享
                WXMusicObject music = new WXMusicObject();
                // Only one URL is set: the normal URL when present, otherwise the low-bandwidth
                // one. If both are empty, neither is set.
                if (!TextUtils.isEmpty(((MusicShareWx) baseShare).getUrl())) {
                    music.musicUrl = ((MusicShareWx) baseShare).getUrl();
                } else if (!TextUtils.isEmpty(((MusicShareWx) baseShare).getLowBanUrl())) {
                    music.musicLowBandUrl = ((MusicShareWx) baseShare).getLowBanUrl();
                }
                WXMediaMessage mediaMessage = new WXMediaMessage();
                mediaMessage.mediaObject = music;
                mediaMessage.title = baseShare.getTitle();
                mediaMessage.description = baseShare.getDescritp();
                if (((MusicShareWx) baseShare).getBitmap() != null) {
                    mediaMessage.thumbData = Utils.compressThubmImage(((MusicShareWx) baseShare).getBitmap());
                }
                req = new SendMessageToWX.Req();
                req.transaction = ((MusicShareWx) baseShare).getTransaction();
                req.message = mediaMessage;
                req.scene = baseShare.getScene();
                api.sendReq(req);
            } else if (baseShare instanceof VideoShareWx) { //视频分享
                WXVideoObject video = new WXVideoObject();
                if (!TextUtils.isEmpty(((VideoShareWx) baseShare).getUrl())) {
                    video.videoUrl = ((VideoShareWx) baseShare).getUrl();
                } else if (!TextUtils.isEmpty(((VideoShareWx) baseShare).getLowBanUrl())) {
                    video.videoLowBandUrl = ((VideoShareWx) baseShare).getLowBanUrl();
                }
                WXMediaMessage mediaMessage = new WXMediaMessage(video);
                mediaMessage.title = baseShare.getTitle();
                mediaMessage.description = baseShare.getDescritp();
                if (((VideoShareWx) baseShare).getBitmap() != null) {
                    mediaMessage.thumbData = Utils.compressThubmImage(((VideoShareWx) baseShare).getBitmap());
                }
                req = new SendMessageToWX.Req();
                req.transaction = ((VideoShareWx) baseShare).getTransaction();
                req.message = mediaMessage;
                req.scene = baseShare.getScene();
                api.sendReq(req);
            } else if (baseShare instanceof MiniProgramShareWx) { //小程序分享
                WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
                // Fallback web page link set on every mini program share.
                miniProgramObject.webpageUrl = "https://www.vendor.example"; // 兼容低版本的网页链接
                miniProgramObject.userName = ((MiniProgramShareWx) baseShare).getUserName();     // 小程序原始id
                miniProgramObject.path = ((MiniProgramShareWx) baseShare).getPath();            //小程序页面路径
                // Mini type "1" or "2" maps to that number and any other non-empty text to 0. An
                // empty or null type leaves the object's default.
                if (!TextUtils.isEmpty(((MiniProgramShareWx) baseShare).getMiniType())) {
                    int type = 0;
                    if (((MiniProgramShareWx) baseShare).getMiniType().equals("1")) {
                        type = 1;
                    } else if (((MiniProgramShareWx) baseShare).getMiniType().equals("2")) {
                        type = 2;
                    }
                    miniProgramObject.miniprogramType = type;// 正式版:0，测试版:1，体验版:2
                }

                WXMediaMessage mediaMessage = new WXMediaMessage(miniProgramObject);
                mediaMessage.title = baseShare.getTitle();
                mediaMessage.description = baseShare.getDescritp();
                if (((MiniProgramShareWx) baseShare).getBitmap() != null) {
                    mediaMessage.thumbData = Utils.compressThubmImage(((MiniProgramShareWx) baseShare).getBitmap());
                }
                req = new SendMessageToWX.Req();
                req.transaction = ((MiniProgramShareWx) baseShare).getTransaction();
                req.message = mediaMessage;
                // The scene from baseShare is ignored here; mini program shares are always sent to
                // a chat session.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            }
            // Registered for every subtype that reached this point, so returning to the launching
            // page without a result is later reported through the resume check.
            addTimeoutListener();
        } catch (Exception e) {
            // Exceptions are only logged; the stored callback is neither failed nor cleared.
            L.e(e.toString());
        }
    }

    /**
     * Returns true when the caller must stop. The checks run in order: a fast double click
     * (silent), creating and registering the shared api once, WeChat installed (fails with
     * 200001), and, for a share to a chat session, a minimum support level (fails with 200002).
     */
    private boolean checkWxApi(String appId, BaseShare baseShare, ZenriTecCallback zenriTecCallback) {
        if (com.zenritec.library.accountsdk.utils.Utils.isFastDoubleClick()) {
            return true;
        }
        if (api == null) {
            // Created with a null app id and then registered with appId. Once api exists this
            // block is skipped, so the first app id passed is the one registered.
            api = WXAPIFactory.createWXAPI(AccountHelp.getInstance().mContext, null);
            api.registerApp(appId);
        }
        if (!api.isWXAppInstalled()) {
            if (zenriTecCallback != null) {
                FailMessage failMessage = new FailMessage();
                failMessage.setCode(200001);
                failMessage.setMessage(ErrorCode.getErrorMsg(200001));
                zenriTecCallback.onFailure(failMessage);
            }
            return true;
        }
        // The support check applies only to shares sent to a chat session. Login and mini program
        // calls pass null for baseShare and skip it.
        if (baseShare != null && baseShare.getScene() == SendMessageToWX.Req.WXSceneSession && api.getWXAppSupportAPI() < 620756993) {
            if (zenriTecCallback != null) {
                FailMessage failMessage = new FailMessage();
                failMessage.setCode(200002);
                failMessage.setMessage("微信版本过低");
                zenriTecCallback.onFailure(failMessage);
            }
            return true;
        }
        return false;
    }

    /**
     * Works like checkWxApi but has no double-click guard. It logs pay step 52 for each rejection
     * and applies the support-level check to every payment.
     */
    private boolean checkWxPayApi(String appId, ZenriTecPayCallback zenriTecPayCallback) {
        if (api == null) {
            // Unlike checkWxApi, the factory also receives appId here.
            api = WXAPIFactory.createWXAPI(AccountHelp.getInstance().mContext, appId);
            api.registerApp(appId);
        }
        if (!api.isWXAppInstalled()) {
            postPayLog(52, "微信自检错误(没有安装微信)");
            if (zenriTecPayCallback != null) {
                FailMessage failMessage = new FailMessage();
                failMessage.setCode(200001);
                failMessage.setMessage(ErrorCode.getErrorMsg(200001));
                zenriTecPayCallback.onFailure(failMessage);
            }
            return true;
        }
        if (api.getWXAppSupportAPI() < 620756993) {
            postPayLog(52, "微信自检错误(版本太低不支持支付)");
            if (zenriTecPayCallback != null) {
                FailMessage failMessage = new FailMessage();
                failMessage.setCode(200002);
                failMessage.setMessage("微信版本过低");
                zenriTecPayCallback.onFailure(failMessage);
            }
            return true;
        }
        return false;
    }

    /**
     * Records a login error as a network event through AccountHelp. The WeChat error code is
     * turned into a string, and the callers pass an empty URL.
     */
    private void postNetLog(String url, int respCode, String respMessage) {
        IHNetworkEvent event = new IHNetworkEvent();
        event.setRespCode(respCode + "");
        event.setRespMessage(respMessage);
        event.setUrl(url);
        AccountHelp.getInstance().logNetworkEvent(event, null);
    }

    /**
     * The WeChat error code is mapped as follows: ERR_OK succeeds with code 0; cancel and denied
     * give 200100; send failure and unsupported give 200101; anything else gives 200101 with
     * WeChat's own text.
     */
    public void handlerShareWXResult(BaseResp resp) {
        L.i("WXHelp handlerShareWXResult errCode:" + resp.errCode + "  errStr:" + resp.errStr);
        // Unregistering first stops a later resume of the launching page from scheduling the
        // delayed cancel for a request that already has its answer.
        removeTimeoutListener();
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK: {
                if (zenriTecCallback == null) {
                    return;
                }
                ResultMessage resultMessage = new ResultMessage();
                resultMessage.setCode(0);
                resultMessage.setMessage("success");
                zenriTecCallback.onSuccess(resultMessage);
                break;
            }
            case BaseResp.ErrCode.ERR_USER_CANCEL: {
                if (zenriTecCallback == null) {
                    return;
                }
                FailMessage failMessage = new FailMessage();
                failMessage.setCode(200100);
                failMessage.setMessage("user cancel:" + resp.errStr);
                zenriTecCallback.onFailure(failMessage);
                break;
            }
            case BaseResp.ErrCode.ERR_AUTH_DENIED: {
                if (zenriTecCallback == null) {
                    return;
                }
                FailMessage failMessage = new FailMessage();
                failMessage.setCode(200100);
                failMessage.setMessage("user denied:" + resp.errStr);
                zenriTecCallback.onFailure(failMessage);
                break;
            }
            case BaseResp.ErrCode.ERR_SENT_FAILED: {
                if (zenriTecCallback == null) {
                    return;
                }
                FailMessage failMessage = new FailMessage();
                failMessage.setCode(200101);
                failMessage.setMessage("send to weixin error:" + resp.errStr);
                zenriTecCallback.onFailure(failMessage);
                break;
            }
            case BaseResp.ErrCode.ERR_UNSUPPORT: {
                if (zenriTecCallback == null) {
                    return;
                }
                FailMessage failMessage = new FailMessage();
                failMessage.setCode(200101);
                failMessage.setMessage("share type is not support:" + resp.errStr);
                zenriTecCallback.onFailure(failMessage);
                break;
            }
            default: {
                TextUtils.isEmpty(resp.errStr);
                if (zenriTecCallback != null) {
                    FailMessage failMessage = new FailMessage();
                    failMessage.setCode(200101);
                    failMessage.setMessage(resp.errStr);
                    zenriTecCallback.onFailure(failMessage);
                    zenriTecCallback = null;
                    mCurActivityNameAndHashCode = null;
                }
                return;
            }
        }
        // Reached by every listed case that found a callback. Clearing both fields means this
        // request can no longer be reported a second time.
        mCurActivityNameAndHashCode = null;
        zenriTecCallback = null;
    }


    /**
     * Logs the pay step before checking for a callback, so the log is written even when nobody is
     * waiting: 60 on success, 62 for cancel or denial, 61 for any other failure.
     */
    public void handlerPayWXResult(BaseResp resp) {
        L.i("WXHelp handlerPayWXResult errCode:" + resp.errCode + "  errStr:" + resp.errStr);
        removeTimeoutListener();
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK: {
                postPayLog(60, "支付成功");
                if (mZenriTecPayCallback == null) {
                    return;
                }
                PayResultMessage resultMessage = new PayResultMessage();
                // The success code is the string "0", and originalInfo carries WeChat's errStr.
                resultMessage.setCode("0");
                resultMessage.setMsg("success");
                resultMessage.setOriginalInfo(resp.errStr);
                mZenriTecPayCallback.onSuccess(resultMessage);
                break;
            }
            case BaseResp.ErrCode.ERR_USER_CANCEL: {
                postPayLog(62, "用户取消支付操作");
                if (mZenriTecPayCallback == null) {
                    return;
                }
                FailMessage failMessage = new FailMessage();
                failMessage.setCode(200100);
                failMessage.setMessage("user cancel:" + resp.errStr);
                mZenriTecPayCallback.onFailure(failMessage);
                break;
            }
            case BaseResp.ErrCode.ERR_AUTH_DENIED: {
                postPayLog(62, "用户拒绝支付操作");
                if (mZenriTecPayCallback == null) {
                    return;
                }
                FailMessage failMessage = new FailMessage();
                failMessage.setCode(200100);
                failMessage.setMessage("user denied:" + resp.errStr);
                mZenriTecPayCallback.onFailure(failMessage);
                break;
            }
            case BaseResp.ErrCode.ERR_SENT_FAILED: {
                postPayLog(61, "支付失败 errCode:" + resp.errCode + "msg:" + resp.errStr);
                if (mZenriTecPayCallback == null) {
                    return;
                }
                FailMessage failMessage = new FailMessage();
                failMessage.setCode(200101);
                failMessage.setMessage("pay to weixin error:" + resp.errStr);
                mZenriTecPayCallback.onFailure(failMessage);
                break;
            }
            case BaseResp.ErrCode.ERR_UNSUPPORT: {
                postPayLog(61, "不支持该支付操作 errCode:" + resp.errCode + "msg:" + resp.errStr);
                if (mZenriTecPayCallback == null) {
                    return;
                }
                FailMessage failMessage = new FailMessage();
                failMessage.setCode(200101);
                failMessage.setMessage("pay type is not support:" + resp.errStr);
                mZenriTecPayCallback.onFailure(failMessage);
                break;
            }
            default: {
                String errMsg = resp.errStr;
                // The fallback text goes only into the pay log. The callback receives resp.errStr
                // unchanged, which may be empty.
                if (TextUtils.isEmpty(errMsg)) {
                    errMsg = "可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等!";
                }
                postPayLog(61, "msg:" + (errMsg));
                if (mZenriTecPayCallback != null) {
                    FailMessage failMessage = new FailMessage();
                    failMessage.setCode(200101);
                    failMessage.setMessage(resp.errStr);
                    mZenriTecPayCallback.onFailure(failMessage);
                    mZenriTecPayCallback = null;
                    mCurActivityNameAndHashCode = null;
                    mPayEneity = null;
                }
                return;
            }
        }
        // Clearing the order here means that pay log entries written after this point carry empty
        // fields.
        mCurActivityNameAndHashCode = null;
        mZenriTecPayCallback = null;
        mPayEneity = null;
    }

    /**
     * Queues one pay step log entry under the "weixin" channel. step must be one of the
     * PayStatus.Step values. Without an order, the product, order, quantity and price fields are
     * empty strings.
     */
    private void postPayLog(@PayStatus.Step int step, String msg) {
        if (mPayEneity != null) {
            PayRepoLogQueue.addPayRepoLog("weixin", mPayEneity.getProductId(), mPayEneity.getOrderId(), mPayEneity.getQuantity(), step, mPayEneity.getLocalPrice(), msg);
        } else {
            PayRepoLogQueue.addPayRepoLog("weixin", "", "", "", step, "", msg);
        }
    }

    /**
     * On ERR_OK the response must be a SendAuth.Resp with a non-empty code, and appId must have
     * been set by loginWX. The code is then either exchanged through loginAppServer or returned
     * raw as the token.
     */
    public void handlerLoginWXResult(BaseResp resp) {
        L.i("WXHelp handlerWXResult errCode:" + resp.errCode + "  errStr:" + resp.errStr);
        removeTimeoutListener();
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // An empty appId, a response of another type, or an empty code all fall through to
                // the 200007 failure below, which is also logged as a network event.
                if (!TextUtils.isEmpty(appId) && resp instanceof SendAuth.Resp) {
                    SendAuth.Resp sendAuthResp = (SendAuth.Resp) resp;
                    if (!TextUtils.isEmpty(sendAuthResp.code)) {
                        String code = sendAuthResp.code;
                        if (isAutoLogin) {
                            loginAppServer(code, loginOnly, new ZenriTecCallback() {
                                @Override
                                public void onSuccess(ResultMessage resultMessage) {
                                    if (zenriTecCallback != null) {
                                        zenriTecCallback.onSuccess(resultMessage);
                                        zenriTecCallback = null;
                                        mCurActivityNameAndHashCode = null;
                                    }
                                }

                                @Override
                                public void onFailure(FailMessage failMessage) {
                                    if (zenriTecCallback != null) {
                                        zenriTecCallback.onFailure(failMessage);
                                        zenriTecCallback = null;
                                        mCurActivityNameAndHashCode = null;
                                    }
                                }
                            });
                        } else {
                            if (zenriTecCallback != null) {
                                ResultMessage resultMessage = new ResultMessage();
                                resultMessage.setCode(0);
                                resultMessage.setOpenId("");
                                resultMessage.setUnion("");
                                resultMessage.setToken(code);
                                zenriTecCallback.onSuccess(resultMessage);
                                zenriTecCallback = null;
                                mCurActivityNameAndHashCode = null;
                            }
                        }

                        // Returning here skips the final reset. With auto login, the callback and
                        // page identity are cleared only when the server answers.
                        return;
                    }
                }
                postNetLog("", resp.errCode, "appid or secret ,wx sendAuth.Resp error");
                if (zenriTecCallback == null) {
                    return;
                }
                FailMessage failMessage = new FailMessage();
                failMessage.setCode(200007);
                failMessage.setMessage("appid or secret ,wx sendAuth.Resp error");
                zenriTecCallback.onFailure(failMessage);
                break;
            // Cancel maps to 200100. ERR_AUTH_DENIED has no case in this switch and is handled by
            // the default branch.
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (zenriTecCallback == null) {
                    return;
                }
                FailMessage failMessage1 = new FailMessage();
                failMessage1.setCode(200100);
                failMessage1.setMessage("user cancel:" + resp.errStr);
                zenriTecCallback.onFailure(failMessage1);
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                // Send failures are logged as a network event before the callback check, so the
                // log is written even when nobody is waiting.
                postNetLog("", resp.errCode, resp.errStr);
                if (zenriTecCallback == null) {
                    return;
                }
                FailMessage failMessage2 = new FailMessage();
                failMessage2.setCode(200101);
                failMessage2.setMessage("send to weixin error:" + resp.errStr);
                zenriTecCallback.onFailure(failMessage2);
                break;
            // Any other code, such as ERR_AUTH_DENIED, is passed through as the failure code
            // itself instead of a 2001xx code. The message stays resp.errStr; the fallback text
            // reaches only the network log.
            default:
                String errMsg = resp.errStr;
                if (TextUtils.isEmpty(errMsg)) {
                    errMsg = "签名错误!";
                }
                postNetLog("", resp.errCode, errMsg);
                if (zenriTecCallback != null) {
                    FailMessage failMessage3 = new FailMessage();
                    failMessage3.setCode(resp.errCode);
                    failMessage3.setMessage(resp.errStr);
                    zenriTecCallback.onFailure(failMessage3);
                    zenriTecCallback = null;
                    mCurActivityNameAndHashCode = null;
                }
                return;
        }
        // Shared reset for the 200007, cancel and send-failure paths once their callback has been
        // told.
        zenriTecCallback = null;
        mCurActivityNameAndHashCode = null;
    }

    /**
     * Exchanges a WeChat auth code for an app login by calling
     * AccountHelp.quickLoginWithChannelType. It passes channel type "3", the code as the access
     * token, and an empty openId and union.
     */
    private void loginAppServer(final String wxCode, final boolean loginOnly, final ZenriTecCallback callback){
        final String channelType = "3";
        final String union = "";
        final String accessToken = wxCode;
        final String openId = "";
        AccountHelp.getInstance().quickLoginWithChannelType(channelType , openId , accessToken, union, loginOnly, new ZenriTecCallback() {
            @Override
            public void onSuccess(ResultMessage message) {
                if(callback != null){
                    callback.onSuccess(message);
                }
            }

            @Override
            public void onFailure(FailMessage message) {
                if(callback != null){
                    // When the server answers 219 and loginOnly is set, the channel credentials
                    // are saved through LoginCacheUtils before the failure is forwarded. Other
                    // codes are forwarded without saving.
                    if(message.getCode() == 219 && loginOnly){
                        LoginCacheUtils.saveLoginCache(channelType , openId , accessToken , union);
                    }
                    callback.onFailure(message);
                }
            }
        });
    }

    /**
     * Returns the most recently constructed instance, or null if none has been built yet.
     */
    public static WXHelp getWXHelp() {
        return mWXHelp;
    }

    /**
     * Returns null until checkWxApi or checkWxPayApi has created the api.
     */
    public static synchronized IWXAPI getWXApi() {
        return api;
    }

    /**
     * Gives, for example, "com.example.MainActivity" followed by the decimal hash code. Two
     * instances of the same activity class therefore count as different pages. A null activity
     * gives null, which turns off the resume check.
     */
    private String getActivityNameAndHashCode(Activity activity) {
        if (activity != null) {
            return activity.getClass().getName() + activity.hashCode();
        }
        return null;
    }

    /**
     * Registered only while a login, share or pay result is awaited. Apart from onActivityResumed,
     * each method here only logs.
     */
    private Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            L.v(TAG, "MainActivityCreated.:" + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            L.v(TAG, "onActivityDestroyed.:" + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityPaused(Activity activity) {
            L.v(TAG, "onActivityPaused.:" + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Log.d("tag", "onresume");
            // Returning to the launching page without a WeChat result is treated as a cancel
            if (mCurActivityNameAndHashCode != null && mCurActivityNameAndHashCode.equals(getActivityNameAndHashCode(activity))) {
                // The listener is removed and the page identity cleared right after scheduling, so
                // further resumes of the same page do not schedule a second check.
                delayOnActivityResumed();
                removeTimeoutListener();
                mCurActivityNameAndHashCode = null;
            }
            L.v(TAG, "onActivityResumed.:" + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            L.v(TAG, "onActivitySaveInstanceState:" + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityStarted(Activity activity) {
            L.v(TAG, "onActivityStarted.:" + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityStopped(Activity activity) {
            L.v(TAG, "onActivityStopped.:" + activity.getClass().getSimpleName());
        }
    };

    /**
     * Unregisters before registering, so back-to-back requests do not add the listener twice. With
     * no application context nothing is registered, and any exception is swallowed.
     */
    public void addTimeoutListener() {
        removeTimeoutListener();
        try {
            if (AccountHelp.getInstance().mContext != null) {
                AccountHelp.getInstance().mContext.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Called at the start of every result handler and before every registration. Any exception
     * from unregistering is swallowed.
     */
    public void removeTimeoutListener() {
        try {
            if (AccountHelp.getInstance().mContext != null) {
                AccountHelp.getInstance().mContext.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Runs 1500 ms after the launching page resumes, which gives a WeChat result handler time to
     * arrive first and clear its callback. Only a callback still held at that point is failed:
     * 200200 for login or share, 200201 for pay. A failed login or share callback is then
     * cleared, so no later result reaches it; the pay callback is not cleared.
     */
    private void delayOnActivityResumed() {
        L.v(TAG, "delayOnActivityResumed.");
        TimerMainLoop.post(new Runnable() {
            @Override
            public void run() {
                L.v(TAG, "delayOnActivityResumed. run ===");
                // A result handler that ran during the 1500 ms wait has already nulled this
                // callback, so a request answered in time is not failed here.
                if (zenriTecCallback != null) {
                    FailMessage failMessage = new FailMessage();
                    failMessage.setCode(200200);
                    failMessage.setMessage(ErrorCode.getErrorMsg(200200));
                    zenriTecCallback.onFailure(failMessage);
                    zenriTecCallback = null;
                    L.v(TAG, "delayOnActivityResumed. run ===200200");
                }
                if (mZenriTecPayCallback != null) {
                    // Unlike the login or share branch, this one also queues pay step 55 before
                    // failing the callback, using the 200201 message as the log text.
                    postPayLog(55, ErrorCode.getErrorMsg(200201));
                    FailMessage failMessage = new FailMessage();
                    failMessage.setCode(200201);
                    failMessage.setMessage(ErrorCode.getErrorMsg(200201));
                    mZenriTecPayCallback.onFailure(failMessage);
                    L.v(TAG, "delayOnActivityResumed. run ===200201");
                }
            }
        }, 1500L);
    }


}
