/*
 * Implements the account API by turning each call into an asynchronous HTTP task whose
 * INativeCallback checks the parsed model and answers the caller's callback, usually with a
 * ResultMessage on success and a FailMessage on a server error code, a missing model or a
 * transport failure. Successful logins, registrations and some password changes also save the
 * returned ticket through ZenriTecLibSharePreference under a channel type string. Some features
 * keep state in fields between calls: the in-flight server time and device id requests, the OTT
 * session id that drives a two-second polling loop on TimerMainLoop, a per-order map that keeps
 * payment polling alive, and two maps that stop one stored log row from being uploaded twice at
 * once. Logs are first written to a local database and then uploaded, either as one gzip file per
 * kind or row by row, depending on Global.isBatchLog.
 */
package com.zenritec.library.accountsdk.modular;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.BaseReal;
import com.zenritec.library.accountsdk.Global;
import com.zenritec.library.accountsdk.IHQrHelp;
import com.zenritec.library.accountsdk.ainterface.IAccountApi;
import com.zenritec.library.accountsdk.ainterface.IHCreateQRCodeCallback;
import com.zenritec.library.accountsdk.ainterface.ZenriTecCallback;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.ainterface.feedback.ZenritecFeedbackCallback;
import com.zenritec.library.accountsdk.ainterface.log.LogInsertDBCallback;
import com.zenritec.library.accountsdk.ainterface.pay.ZenriTecPayCallback;
import com.zenritec.library.accountsdk.ainterface.qrcode.ZenriTecGetOttLoginUrlCallback;
import com.zenritec.library.accountsdk.ainterface.qrcode.ZenriTecGetQRCallback;
import com.zenritec.library.accountsdk.ainterface.qrcode.ZenriTecOttUrlLoginCallback;
import com.zenritec.library.accountsdk.ainterface.qrcode.ZenriTecQrCreateCallback;
import com.zenritec.library.accountsdk.bean.BaseResult;
import com.zenritec.library.accountsdk.bean.CacheBean;
import com.zenritec.library.accountsdk.bean.DeviceIdTaskBean;
import com.zenritec.library.accountsdk.bean.ErrorCode;
import com.zenritec.library.accountsdk.bean.FailMessage;
import com.zenritec.library.accountsdk.bean.IHAccountBean;
import com.zenritec.library.accountsdk.bean.IHChannelType;
import com.zenritec.library.accountsdk.bean.IHEMAILType;
import com.zenritec.library.accountsdk.bean.IHSMSType;
import com.zenritec.library.accountsdk.bean.LoginResultTaskBean;
import com.zenritec.library.accountsdk.bean.OttGetQrUrlResultTaskBean;
import com.zenritec.library.accountsdk.bean.OttUrlLoginResultTaskBean;
import com.zenritec.library.accountsdk.bean.ResultMessage;
import com.zenritec.library.accountsdk.bean.SdkResult;
import com.zenritec.library.accountsdk.bean.SendSMSMobileTaskBean;
import com.zenritec.library.accountsdk.bean.ServerTimeTaskBean;
import com.zenritec.library.accountsdk.bean.UploadAvaterTaskBean;
import com.zenritec.library.accountsdk.bean.environment.NS_ENUM;
import com.zenritec.library.accountsdk.bean.feedback.FeedbackTaskBean;
import com.zenritec.library.accountsdk.bean.log.BatchLogbean;
import com.zenritec.library.accountsdk.bean.pay.PayEneity;
import com.zenritec.library.accountsdk.bean.pay.PayResultMessage;
import com.zenritec.library.accountsdk.bean.pay.PrepareOrderQrBean;
import com.zenritec.library.accountsdk.bean.pay.QueryOrderStatusBean;
import com.zenritec.library.accountsdk.bean.qrcode.OttLoginUrlbean;
import com.zenritec.library.accountsdk.bean.qrcode.OttUrlbean;
import com.zenritec.library.accountsdk.bean.qrcode.PayQrcodebean;
import com.zenritec.library.accountsdk.db.log.DBLogDataManager;
import com.zenritec.library.accountsdk.modular.pay.PayRepoLogQueue;
import com.zenritec.library.accountsdk.modular.privacy.RealPrivacyApi;
import com.zenritec.library.accountsdk.modular.third.ProxyThirdApi;
import com.zenritec.library.accountsdk.net.Constants;
import com.zenritec.library.accountsdk.net.HttpTask;
import com.zenritec.library.accountsdk.task.ChangePassTask;
import com.zenritec.library.accountsdk.task.GetOttLoginStatusTask;
import com.zenritec.library.accountsdk.task.GetOttLoginUrlTask;
import com.zenritec.library.accountsdk.task.GetServerTimeTask;
import com.zenritec.library.accountsdk.task.LogEventTask;
import com.zenritec.library.accountsdk.task.LoginWithMobileTask;
import com.zenritec.library.accountsdk.task.LoginWithPassWordTask;
import com.zenritec.library.accountsdk.task.OttUrlLoginTask;
import com.zenritec.library.accountsdk.task.RegisterDeviceIdTask;
import com.zenritec.library.accountsdk.task.RegisterHumanLogTask;
import com.zenritec.library.accountsdk.task.RegisterTask;
import com.zenritec.library.accountsdk.task.ReportHumanLogTask;
import com.zenritec.library.accountsdk.task.SendSMSMobileTask;
import com.zenritec.library.accountsdk.task.SetPassByTicketTask;
import com.zenritec.library.accountsdk.task.SetPassOrResetTask;
import com.zenritec.library.accountsdk.task.ThirdBindMobileTask;
import com.zenritec.library.accountsdk.task.ThirdLoginTask;
import com.zenritec.library.accountsdk.task.UploadAvaterTask;
import com.zenritec.library.accountsdk.task.batchLogUpdataEvent;
import com.zenritec.library.accountsdk.task.feedback.FeedbackCheckTask;
import com.zenritec.library.accountsdk.task.foreign.LoginWithEmailTask;
import com.zenritec.library.accountsdk.task.foreign.RegiestWithEmailTask;
import com.zenritec.library.accountsdk.task.foreign.ResetPassWithEmailTask;
import com.zenritec.library.accountsdk.task.foreign.SendEmailCodeTask;
import com.zenritec.library.accountsdk.task.foreign.VerifyEmailCodeTask;
import com.zenritec.library.accountsdk.task.pay.PrepareOrderTask;
import com.zenritec.library.accountsdk.task.pay.QueryOrderTask;
import com.zenritec.library.accountsdk.utils.CacheUtil;
import com.zenritec.library.accountsdk.utils.GZipUtil;
import com.zenritec.library.accountsdk.utils.ZenriTecLibSharePreference;
import com.zenritec.library.accountsdk.utils.ZenritecLogUtils;
import com.zenritec.library.accountsdk.utils.L;
import com.zenritec.library.accountsdk.utils.ThirdLoginCacheUtil;
import com.zenritec.library.accountsdk.utils.ThreadUtil;
import com.zenritec.library.accountsdk.utils.Utils;
import com.zenritec.library.accountsdk.utils.thread.TimerMainLoop;

import java.io.File;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Whenever a task here finishes with a null model, the caller is handed to dataEmptyCallBack
 * rather than getting a message built in this class, so that method decides what a missing
 * response looks like to callers.
 */
public class RealAccountApi extends BaseReal implements IAccountApi {


    private final String TAG = RealAccountApi.class.getSimpleName();


    private String mToken;
    private long mTokenGetTime;

    /**
     * Delay between OTT login status polls, in seconds. loopCheckLoginState converts it with
     * TimeUnit.SECONDS.toMillis, so the value 2 becomes a 2000 ms wait on TimerMainLoop.
     */
    private final int CHECK_LOGIN_STATE_INTERVAL = 2; //秒

    //原子操作保证线程安全--单变量
    private AtomicBoolean dviceLock = new AtomicBoolean(false);

    /**
     * Each task field holds the latest request of its kind so that the anonymous callback can read
     * the parsed result back with getModel once the asynchronous call completes; every call
     * creates a new task and stores it here before executing it.
     */
    SendSMSMobileTask sendSMSMobileTask;
    RegisterTask registerTask;
    ThirdLoginTask thirdLoginTask;
    ThirdBindMobileTask mThirdBindMobileTask;
    private LogEventTask logForeignEventTask;
    LoginWithMobileTask loginWithMobileTask;
    LoginWithPassWordTask loginWithPassWordTask;
    private LoginWithEmailTask loginWithEmailTask;

    /**
     * Used only by the two callback-based avatar uploads; the synchronous overloads build their
     * own local task, so this field is left untouched by them.
     */
    private UploadAvaterTask uploadAvaterTask;
    SetPassOrResetTask setPassOrResetTask;
    SetPassByTicketTask mSetPassByTicketTask;
    ChangePassTask changePassTask;
    GetOttLoginUrlTask getOttLoginUrlTask;
    GetOttLoginStatusTask getOttLoginStatusTask;
    OttUrlLoginTask ottUrlLoginTask;
    RegisterDeviceIdTask registerDeviceIdTask;
    RegisterHumanLogTask mRegisterHumanLogTask;
    ReportHumanLogTask mReportHumanLogTask;

    private SendEmailCodeTask sendEmailCodeTask;
    private VerifyEmailCodeTask verifyEmailCodeTask;
    private RegiestWithEmailTask regiestWithEmailTask;
    private ResetPassWithEmailTask resetPassWithEmailTask;

    private FeedbackCheckTask feedbackCheckTask;

    //保存未上传完成的日志
    private Map<String, BatchLogbean> mUploadingLogMap = new Hashtable<>();//ihuman的日志

    //保存未上传完成的日志
    private Map<String, BatchLogbean> mUploadingNetLogMap = new Hashtable<>();//error日志

    //服务器时间校正
    GetServerTimeTask mGetServerTimeTask;

    /**
     * Seq returned by the OTT login url request. It is sent with each status poll through
     * loopCheckLoginState and is also the TimerMainLoop key, which is how cancelOTTLogin finds and
     * removes the waiting poll.
     */
    private String mSessionId;

    /**
     * Passed to LogEventTask as the request url in logEvent, so the built GET string begins with
     * "log?" and only the parameter part after that prefix is stored in the database.
     */
    private static final String LOGSTARTSTR = "log";
    /**
     * Becomes true after the first successful server time sync and is not reset anywhere in this
     * class, so later getServerTime calls return immediately. volatile so that the value written
     * in the task callback is seen by other threads.
     */
    public static volatile boolean isSyncTime = false;

    /**
     * Sends the local broadcast "com.zenritec.library.timechanged". Any exception is swallowed so a
     * broadcast problem never turns a finished time sync into a crash.
     */
    private void broastTimeChanged() {
        try {
            Intent intent = new Intent("com.zenritec.library.timechanged");
            // Uses the context held by AccountHelp; only receivers registered through
            // LocalBroadcastManager in this process see the event.
            LocalBroadcastManager.getInstance(AccountHelp.getInstance().mContext).sendBroadcast(intent);
        } catch (Exception e) {

        }
    }

    /**
     * At most one sync runs at a time: a non-null mGetServerTimeTask means a request is still in
     * flight. Both callbacks clear the field, so a call after a failure sends a fresh request.
     */
    @Override
    public void getServerTime() {
        if (mGetServerTimeTask != null) {
            return;
        }

        if (isSyncTime) {
            return;
        }
        mGetServerTimeTask = new GetServerTimeTask(new INativeCallback() {
            @Override
            public void onSuccess(HttpTask task) {
                ServerTimeTaskBean model = mGetServerTimeTask.getModel();
                if (model != null) {
                    if (model.isSuccess()) {
                        // The offset is local seconds minus server seconds. Example: local 1000
                        // and server currenttime 940 store 60, so a server time can be recovered
                        // as local time minus 60.
                        int currentTime = (int) (System.currentTimeMillis() / 1000);
                        Global.SERVERTIMEOFFSET.set(currentTime - model.getResult().getCurrenttime());
                        isSyncTime = true;
                        L.i("local time - server time = " + Global.SERVERTIMEOFFSET.get());
                        broastTimeChanged();
                    }
                }
                // Cleared after every success callback, including a missing or unsuccessful model;
                // in those cases isSyncTime stays false, so the next getServerTime call tries
                // again.
                mGetServerTimeTask = null;
            }

            @Override
            public void onFailure(FailMessage message) {
                mGetServerTimeTask = null;
            }
        });
        mGetServerTimeTask.executeAsy();
    }

    /**
     * Only one device id request runs at a time. dviceLock is set just before executeAsy and
     * cleared in both callbacks, so a second call while one is running returns without touching
     * its callback.
     */
    public void getDeviceid(final ZenriTecCallback callback) {
        if (dviceLock.get()) {
            return;
        }
        registerDeviceIdTask = new RegisterDeviceIdTask(new INativeCallback() {
            @Override
            public void onSuccess(HttpTask task) {
                DeviceIdTaskBean model = registerDeviceIdTask.getModel();
                if (model != null) {
                    // Code 0 is the only accepted result; any other code falls through to clearing
                    // the lock and calling initLocalLog without notifying the callback.
                    if (model.getCode() == 0) {
                        if (model.getResult() != null) {
                            String deviceid = model.getResult().getDeviceid();
                            synchronized (AccountHelp.getInstance().getInnerD()) {
                                // The id is kept only when it is non-empty and AccountHelp has
                                // none yet, so an existing id is never overwritten, and onSuccess
                                // is called only on this path where a new id was stored.
                                if (!TextUtils.isEmpty(deviceid) && TextUtils.isEmpty(AccountHelp.getInstance().getInnerD())) {


                                    //保存deviceid

                                    AccountHelp.getInstance().setInnderD(deviceid);
                                    CacheBean bean = new CacheBean();
                                    bean.setDevicesId(deviceid);

                                    // Besides being set on AccountHelp, the id is written into a
                                    // new CacheBean through CacheUtil.saveObjectFile.
                                    CacheUtil.getInstance().saveObjectFile(bean);
                                    if (callback != null) {
                                        callback.onSuccess(null);
                                    }
                                }
                            }
                        }

                    }
                }
                dviceLock.set(false);
                // initLocalLog runs after every successful response, whether or not an id was
                // stored, but not after a transport failure.
                AccountHelp.getInstance().initLocalLog();
            }

            @Override
            public void onFailure(FailMessage message) {
                dviceLock.set(false);
                if (callback != null) {
                    // The failure is reported with null instead of the FailMessage received, so
                    // callers get no code or text from this path.
                    callback.onFailure(null);
                }


            }
        });
        // Setting the lock before the task starts matters: if it were set afterwards and the
        // callback finished first, the lock would stay true and block every later call.
        dviceLock.set(true);
        registerDeviceIdTask.executeAsy();
    }

    @Override
    public boolean isValidPassword(String password) {
        // Only checks for a non-empty value: null and "" give false, any other string, even one
        // character, gives true.
        return TextUtils.isEmpty(password) ? false : true;
    }

    /**
     * Third-party login. On success the ticket is saved under the channel type passed in, with an
     * empty account string, so no mobile or email is recorded for it.
     */
    @Override
    public void quickLoginWithChannelType(@IHChannelType.Channel String type, final String thirdId, String thirdToken, String thirdName, boolean isBindMobileForLogin, final ZenriTecCallback callback) {
        thirdLoginTask = new ThirdLoginTask(new INativeCallback() {
            @Override
            public void onSuccess(HttpTask task) {
                LoginResultTaskBean model = thirdLoginTask.getModel();
                if (model != null) {
                    if (model.isSuccess()) {
                        ResultMessage message = new ResultMessage();
                        message.setCode(model.getCode());
                        message.setMessage(model.getMessage());
                        if (model.getResult() != null) {
                            message.setUserid(model.getResult().getUserid());
                            message.setTicket(model.getResult().getTicket());
                            message.setExpire(model.getResult().getExpire());
                            message.setPvcstatus(model.getResult().getPvcstatus());
                            if (model.getResult().getThirdExtraInfo() != null) {
                                // Stamps the third-party extra info with
                                // Utils.getCurrentOffsetTimeStamp before saveTempTicket runs, so
                                // the saved record carries the time it was created.
                                model.getResult().getThirdExtraInfo().setCreateTime(Utils.getCurrentOffsetTimeStamp());
                            }
                            ZenriTecLibSharePreference.saveTempTicket(model.getResult(), type, "");

                            //    处理新用户逻辑
                            if (model.getResult().getNewuser() > 0) {
                                message.setCode(100001);
                                message.setMessage(ErrorCode.getErrorMsg(100001));
                                Global.currentPassTicket = null;
                            }
                        }
                        if (callback != null) {
                            callback.onSuccess(message);
                        }
                    } else {
                        FailMessage message = new FailMessage();
                        message.setCode(model.getCode());
                        message.setMessage(model.getMessage());
                        if (callback != null) {
                            callback.onFailure(message);
                        }
                    }
                } else {
                    dataEmptyCallBack(callback);
                }
            }

            @Override
            public void onFailure(FailMessage message) {
                if (callback != null) {
                    callback.onFailure(message);
                }

            }
        }, type, thirdId, thirdToken, thirdName, isBindMobileForLogin);
        thirdLoginTask.executeAsy();
    }

    /**
     * Sends the registration with executeNormalPost; both callbacks are empty, so the outcome is
     * never reported or retried.
     */
    public void regiestZenritecLog() {

        mRegisterHumanLogTask = new RegisterHumanLogTask(new INativeCallback() {
            @Override
            public void onSuccess(HttpTask task) {
            }

            @Override
            public void onFailure(FailMessage message) {
            }
        });
        mRegisterHumanLogTask.executeNormalPost();
    }

    /**
     * Does nothing while Global.isPostZenriTecLog is false. Results are ignored either way.
     */
    public void reportZenritecLog(String eventId, String data,@IHChannelType.Channel String channeltype,String userid,boolean isthirdlog) {
        if (!Global.isPostZenriTecLog) {
            return;
        }
        // Each call builds a new task; the field only keeps a reference to the latest one.
        mReportHumanLogTask = new ReportHumanLogTask(
                eventId,
                data,
                channeltype,
                userid,
                isthirdlog,
                new INativeCallback() {
                    @Override
                    public void onSuccess(HttpTask task) {

                    }

                    @Override
                    public void onFailure(FailMessage message) {

                    }
                }

        );
        mReportHumanLogTask.executeNormalPost();
    }

    @Override
    public void loginWithMobile(boolean isVerifyForLogin, String mobile, String verifyCode, final ZenriTecCallback callback) {
        loginWithMobileTask = new LoginWithMobileTask(isVerifyForLogin, new INativeCallback() {
            @Override
            public void onSuccess(HttpTask task) {
                LoginResultTaskBean model = loginWithMobileTask.getModel();
                if (model != null) {
                    if (model.isSuccess()) {
                        ResultMessage message = new ResultMessage();
                        message.setCode(model.getCode());
                        message.setMessage(model.getMessage());
                        if (model.getResult() != null) {
                            message.setUserid(model.getResult().getUserid());
                            message.setTicket(model.getResult().getTicket());
                            message.setExpire(model.getResult().getExpire());
                            message.setPvcstatus(model.getResult().getPvcstatus());
                            // Mobile logins save the ticket under channel type "1" together with
                            // the mobile, and record the mobile as the most recent one.
                            ZenriTecLibSharePreference.saveTempTicket(model.getResult(), "1", mobile);
                            ZenriTecLibSharePreference.saveRecentMobile(mobile);

                            // A plain success unless this is a verify-code login that returned a
                            // passticket or a new user. Example: isVerifyForLogin true, passticket
                            // null, newuser 1 gives code 100001 with currentPassTicket null; with
                            // a passticket present it is stored in Global with the current offset
                            // timestamp and the code is 100001 as well. With isVerifyForLogin
                            // false the pass ticket is always cleared.
                            if (!isVerifyForLogin || (model.getResult().getPassticket() == null && model.getResult().getNewuser() <= 0)) {
                                Global.currentPassTicket = null;
                            } else {
                                if (model.getResult().getPassticket() != null) {
                                    Global.currentPassTicket = model.getResult().getPassticket();
                                    Global.currentPassTicket.setLoginTimeStamp(Utils.getCurrentOffsetTimeStamp());
                                }
                                message.setCode(100001);
                                message.setMessage(ErrorCode.getErrorMsg(100001));
                            }
                        }
                        if (callback != null) {
                            callback.onSuccess(message);
                        }
                    } else {
                        FailMessage message = new FailMessage();
                        message.setCode(model.getCode());
                        message.setMessage(model.getMessage());
                        if (callback != null) {
                            callback.onFailure(message);
                        }
                    }
                } else {
                    dataEmptyCallBack(callback);
                }
            }

            @Override
            public void onFailure(FailMessage message) {
                if (callback != null) {
                    callback.onFailure(message);
                }

            }
        }, mobile, verifyCode);
        loginWithMobileTask.executeAsy();
    }

    /**
     * Same shape as the mobile login, but the ticket is saved under channel type "8" with the
     * email, and there is no new-user or pass ticket handling.
     */
    @Override
    public void loginWithEmail(String email, String password, final ZenriTecCallback callback) {
        loginWithEmailTask = new LoginWithEmailTask(email, password, new INativeCallback() {
            @Override
            public void onSuccess(HttpTask task) {
                LoginResultTaskBean model = loginWithEmailTask.getModel();
                if (model != null) {
                    if (model.isSuccess()) {
                        ResultMessage message = new ResultMessage();
                        message.setCode(model.getCode());
                        message.setMessage(model.getMessage());
                        if (model.getResult() != null) {
                            message.setUserid(model.getResult().getUserid());
                            message.setTicket(model.getResult().getTicket());
                            message.setExpire(model.getResult().getExpire());
                            message.setPvcstatus(model.getResult().getPvcstatus());
                            ZenriTecLibSharePreference.saveTempTicket(model.getResult(), "8", email);
                        }
                        if (callback != null) {
                            callback.onSuccess(message);
                        }
                    } else {
                        FailMessage message = new FailMessage();
                        message.setCode(model.getCode());
                        message.setMessage(model.getMessage());
                        if (callback != null) {
                            callback.onFailure(message);
                        }
                    }
                }else {
                    dataEmptyCallBack(callback);
                }
            }

            @Override
            public void onFailure(FailMessage message) {
                if (callback != null) {
                    callback.onFailure(message);
                }

            }
        });
        loginWithEmailTask.executeAsy();

    }

    /**
     * Password login for a mobile account; apart from using channel type "1" and saving the mobile
     * as the most recent one, it handles results exactly as loginWithEmail does.
     */
    @Override
    public void loginWidthPassword(final String mobile, String password, final ZenriTecCallback callback) {
        loginWithPassWordTask = new LoginWithPassWordTask(new INativeCallback() {
            @Override
            public void onSuccess(HttpTask task) {
                LoginResultTaskBean model = loginWithPassWordTask.getModel();
                if (model != null) {
                    if (model.isSuccess()) {
                        ResultMessage message = new ResultMessage();
                        message.setCode(model.getCode());
                        message.setMessage(model.getMessage());
                        if (model.getResult() != null) {
                            message.setUserid(model.getResult().getUserid());
                            message.setTicket(model.getResult().getTicket());
                            message.setExpire(model.getResult().getExpire());
                            message.setPvcstatus(model.getResult().getPvcstatus());
                            ZenriTecLibSharePreference.saveTempTicket(model.getResult(), "1", mobile);
                            ZenriTecLibSharePreference.saveRecentMobile(mobile);
                        }
                        if (callback != null) {
                            callback.onSuccess(message);
                        }
                    } else {
                        FailMessage message = new FailMessage();
                        message.setCode(model.getCode());
                        message.setMessage(model.getMessage());
                        if (callback != null) {
                            callback.onFailure(message);
                        }
                    }
                }else {
                    dataEmptyCallBack(callback);
                }
            }

            @Override
            public void onFailure(FailMessage message) {
                if (callback != null) {
                    callback.onFailure(message);
                }

            }
        }, mobile, password);
        loginWithPassWordTask.executeAsy();

    }

    /**
     * Uploads every log row still stored in the database. In batch mode each uploadFile call
     * returns its SdkResult directly, so this method waits for the uploads; in the other mode each
     * row is sent by its own asynchronous task.
     */
    public void flushLogData() {

        String userid = AccountHelp.getInstance().getCurrentUid();
        // Rows are tagged with channel "2" when nobody is logged in, otherwise with the current
        // account's channel type; the userid comes from getCurrentUid in both cases.
        @IHChannelType.Channel String channelId = "2";
        if (AccountHelp.getInstance().isLogin()) {
            channelId = AccountHelp.getInstance().getCurrentAccount().getChannelType();
        }
        if (Global.isBatchLog) {
            //是否是error类型
            boolean isErrorLog = false;
            //是否是用户行为数据
            boolean isBehaviorLog = false;
            // Three passes, one per kind: i = 0 error logs, i = 1 behaviour logs, i = 2 rows with
            // both flags false.
            for (int i = 0; i < 3; i++) {
                if (i == 0) {
                    //error的马上上传
                    isErrorLog = true;
                    isBehaviorLog = false;
                } else if (i == 1) {
                    //用户行为日志
                    isErrorLog = false;
                    isBehaviorLog = true;
                } else {
                    isErrorLog = false;
                    isBehaviorLog = false;
                }
                List<BatchLogbean> fileInfos = DBLogDataManager.getInstance().queryLog(isErrorLog, isBehaviorLog);
                if (!Utils.isEmpty(fileInfos)) {
                    // Joins the content of all queried rows, one per line, so a whole kind is
                    // compressed with GZipUtil and sent as one "file" upload.
                    StringBuilder contentBuild = new StringBuilder();
                    for (BatchLogbean info : fileInfos) {
                        contentBuild.append(info.getContent());
                        contentBuild.append("\n");

                    }
                    if (!TextUtils.isEmpty(contentBuild.toString())) {
                        String compress = GZipUtil.compress(contentBuild.toString());
                        batchLogUpdataEvent event = new batchLogUpdataEvent(isErrorLog, isBehaviorLog, channelId, userid);
                        SdkResult result = event.uploadFile(compress, "file");
                        if (result.isSuccess()) {
                            // Rows are deleted only after a successful upload, so a failed batch
                            // stays in the database and is sent again by a later flush or
                            // logEvent.
                            DBLogDataManager.getInstance().deleteLogForIds(isErrorLog, fileInfos);
                        }
                    }
                }
            }
        } else {
            // Two passes: i = 0 normal rows, i = 1 error rows, each read with queryLogForIds.
            for (int i = 0; i < 2; i++) {
                //是否是error类型
                boolean isErrorLog = false;
                if (i == 1) {
                    //error的马上上传
                    isErrorLog = true;
                } else {
                    //日志
                    isErrorLog = false;
                }

                List<BatchLogbean> fileInfos = DBLogDataManager.getInstance().queryLogForIds(isErrorLog);
                if (!Utils.isEmpty(fileInfos)) {
                    for (final BatchLogbean pendingLogBean : fileInfos) {
                        if (isErrorLog) {
                            // A row whose id is already in the map has an upload in flight,
                            // started here or by logEvent, so it is skipped. The id is added
                            // before the task starts and removed in both callbacks.
                            if (mUploadingNetLogMap.containsKey(pendingLogBean.getId())) {
                                continue;
                            }
                            mUploadingNetLogMap.put(pendingLogBean.getId(), pendingLogBean);

                        } else {
                            if (mUploadingLogMap.containsKey(pendingLogBean.getId())) {
                                continue;
                            }
                            mUploadingLogMap.put(pendingLogBean.getId(), pendingLogBean);
                        }
                        String requestUrl = "";

                        // The upload url follows the row's own event id: 1003000 goes to
                        // LOGEVENTERRORUPLOAD, every other id to LOGEVENTNORMANUPLOAD.
                        if (pendingLogBean.getEventId().equals("1003000")) {
                            requestUrl = Constants.Net.LOGEVENTERRORUPLOAD;
                        } else {
                            requestUrl = Constants.Net.LOGEVENTNORMANUPLOAD;
                        }
                        // Copied into a final local because isErrorLog is reassigned inside the
                        // loop and so cannot be captured by the anonymous callback.
                        final boolean finalIsErrorLog = isErrorLog;
                        LogEventTask logEventTask = new LogEventTask(requestUrl, new INativeCallback() {
                            @Override
                            public void onSuccess(HttpTask task) {
                                // The table is chosen from the row's event id rather than the pass
                                // flag. On failure the row is not deleted, so a later flush tries
                                // it again.
                                DBLogDataManager.getInstance().deleteLogForId(pendingLogBean.getEventId().equals("1003000"), pendingLogBean);
                                if (finalIsErrorLog) {
                                    mUploadingNetLogMap.remove(pendingLogBean.getId());

                                } else {
                                    mUploadingLogMap.remove(pendingLogBean.getId());
                                }

                            }

                            @Override
                            public void onFailure(FailMessage message) {
                                if (finalIsErrorLog) {
                                    mUploadingNetLogMap.remove(pendingLogBean.getId());
                                } else {
                                    mUploadingLogMap.remove(pendingLogBean.getId());
                                }

                            }
                        }, "", "", "", channelId, "");
                        // The stored content is already the query string, so the request is simply
                        // the endpoint, "?" and that content.
                        logEventTask.executeAsy(requestUrl + "?" + pendingLogBean.getContent());

                    }
                }
            }
        }

    }

    /**
     * Only calls reportZenritecLog, marked as third-party, with no channel type and userid "0"
     * when logged out; nothing goes to the local database or to the upload paths.
     */
    @Override
    public void logThirdEvent(String eventId, String content) {
        reportZenritecLog(eventId,content,null,AccountHelp.getInstance().isLogin() ? AccountHelp.getInstance().getCurrentUid() : "0",true);

    }

    /**
     * Builds the event as a GET query string, stores it in the local database, and from the insert
     * callback uploads pending rows. reportZenritecLog is started right after insertLog,
     * independent of the insert result.
     */
    @Override
    public void logEvent(final String eventId, final String function, String detail,@IHChannelType.Channel String type,String userid, final ZenriTecCallback callback) {
        // The task is built only to reuse its builder and is never executed; the url LOGSTARTSTR
        // makes the result begin with "log?".
        String logContent = new LogEventTask(LOGSTARTSTR, null, eventId, function, userid, type, detail).getBuilder().buildGetRequest();

        // When the builder does not produce "log?" followed by parameters, nothing is stored,
        // nothing is uploaded and reportZenritecLog is not called.
        if (!TextUtils.isEmpty(logContent) && logContent.startsWith(LOGSTARTSTR + "?")) {
            // 去掉请求前缀及其后的分隔符，只保存参数部分 (a request that built no parameters has neither)
            DBLogDataManager.getInstance().insertLog(eventId, logContent.substring(LOGSTARTSTR.length() + 1), new LogInsertDBCallback() {
                @Override
                public void onResult(boolean succcess, long rowIndex) {
                    // A failed insert uploads nothing and never calls the caller's callback.
                    if (succcess) {
                        //已经插入数据库----log数据
                        //判断eventid并上传数据
                            if (Global.isBatchLog) {
                                // Batch mode picks one kind from the event id. 1003000 is an error
                                // log, ids accepted by ZenritecLogUtils.isZenritecLogType are
                                // behaviour logs, and everything else has both flags false. It
                                // then uploads every pending row of that kind, not only the row
                                // just inserted.
                                boolean isErrorLog = false;
                                boolean isBehaviorLog = false;
                                if (eventId.equals("1003000")) {
                                    isErrorLog = true;
                                } else if (ZenritecLogUtils.isZenritecLogType(eventId)) {
                                    //用户行为日志
                                    isBehaviorLog = true;
                                }

                                List<BatchLogbean> fileInfos = DBLogDataManager.getInstance().queryLog(isErrorLog, isBehaviorLog);
                                if (!Utils.isEmpty(fileInfos)) {
                                    StringBuilder contentBuild = new StringBuilder();
                                    for (BatchLogbean info : fileInfos) {
                                        contentBuild.append(info.getContent());
                                        contentBuild.append("\n");

                                    }
                                    if (!TextUtils.isEmpty(contentBuild.toString())) {
                                        String compress = GZipUtil.compress(contentBuild.toString());
                                        // Unlike flushLogData, this batch upload uses the event's
                                        // own type and userid. The caller's callback is not called
                                        // anywhere in the batch branch.
                                        batchLogUpdataEvent event = new batchLogUpdataEvent(isErrorLog, isBehaviorLog, type, userid);
                                        // uploadFile returns its result directly, so the upload
                                        // and the delete both run inside the insert callback.
                                        SdkResult result = event.uploadFile(compress, "file");
                                        if (result.isSuccess()) {
                                            DBLogDataManager.getInstance().deleteLogForIds(isErrorLog, fileInfos);

                                        }
                                    }
                                }

                            } else {
                                boolean isErrorLog = false;
                                if (eventId.equals("1003000")) {
                                    isErrorLog = true;
                                }

                                // Non-batch mode sends each pending row of the chosen kind as its
                                // own request, guarded by the same in-flight maps as flushLogData.
                                List<BatchLogbean> fileInfos = DBLogDataManager.getInstance().queryLogForIds(isErrorLog);
                                if (!Utils.isEmpty(fileInfos)) {
                                    for (final BatchLogbean pendingLogBean : fileInfos) {
                                        if (isErrorLog) {

                                            if (mUploadingNetLogMap.containsKey(pendingLogBean.getId())) {
                                                continue;
                                            }
                                            mUploadingNetLogMap.put(pendingLogBean.getId(), pendingLogBean);
                                        } else {

                                            if (mUploadingLogMap.containsKey(pendingLogBean.getId())) {
                                                continue;
                                            }
                                            mUploadingLogMap.put(pendingLogBean.getId(), pendingLogBean);
                                        }
                                        String requestUrl = "";
                                        boolean finalIsErrorLog = isErrorLog;
                                        if (pendingLogBean.getEventId().equals("1003000")) {
                                            requestUrl = Constants.Net.LOGEVENTERRORUPLOAD;
                                        } else {
                                            requestUrl = Constants.Net.LOGEVENTNORMANUPLOAD;
                                        }
                                        LogEventTask logEventTask = new LogEventTask(requestUrl, new INativeCallback() {
                                            @Override
                                            public void onSuccess(HttpTask task) {
                                                // The delete is handed to ThreadUtil's single
                                                // thread, so this callback does not wait on the
                                                // database before clearing the in-flight entry and
                                                // reporting.
                                                ThreadUtil.INST.executeInSingleThread(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        DBLogDataManager.getInstance().deleteLogForId(pendingLogBean.getEventId().equals("1003000"), pendingLogBean);

                                                    }
                                                });
                                                if (finalIsErrorLog) {
                                                    mUploadingNetLogMap.remove(pendingLogBean.getId());
                                                } else {
                                                    mUploadingLogMap.remove(pendingLogBean.getId());
                                                }

                                                // The callback fires once per row uploaded, with
                                                // code 0 and the event id as message, so one
                                                // logEvent call that sends several pending rows
                                                // reports several successes.
                                                if (callback != null) {
                                                    ResultMessage message = new ResultMessage();
                                                    message.setCode(0);
                                                    message.setMessage(eventId);
                                                    if (callback != null) {
                                                        callback.onSuccess(message);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onFailure(FailMessage message) {
                                                // A failed error-row upload in the production
                                                // environment falls back to logForeignEvent with
                                                // this call's own arguments, which then reports to
                                                // the callback; any other failure goes straight to
                                                // the callback. The in-flight entry is cleared in
                                                // both cases.
                                                if (pendingLogBean.getEventId().equals("1003000") && Global.CURRENT_ENUM == NS_ENUM.IHEnvironmentTypeProduction) {
                                                    logForeignEvent(eventId, function, detail, type,userid, callback);
                                                } else {
                                                    if (callback != null) {
                                                        callback.onFailure(message);
                                                    }
                                                }
                                                if (finalIsErrorLog) {
                                                    mUploadingNetLogMap.remove(pendingLogBean.getId());

                                                } else {
                                                    mUploadingLogMap.remove(pendingLogBean.getId());
                                                }
                                            }
                                        }, "", "", "",type,detail);
                                        logEventTask.executeAsy(requestUrl + "?" + pendingLogBean.getContent());

                                    }
                                }
                            }
                    }
                }
            });

            // Runs for every event whose content was built, in both modes, once the insert has
            // been started.
            reportZenritecLog(eventId,detail,type,userid,false);
        }
    }

    /**
     * Sends one event straight to LOGEVENTERRORUPLOAD_Foreign without the database. Success means
     * a non-empty raw response, which is passed back as the message with code 200; an empty
     * response becomes a failure carrying that empty text.
     */
    public void logForeignEvent(final String eventId, final String function, final String detail,@IHChannelType.Channel String channeltype,String userid, final ZenriTecCallback callback) {
        String url = Constants.Net.LOGEVENTERRORUPLOAD_Foreign;
        logForeignEventTask = new LogEventTask(url, new INativeCallback() {
            @Override
            public void onSuccess(HttpTask task) {
                String result = logForeignEventTask.getResult();
                if (!TextUtils.isEmpty(result)) {
                    ResultMessage message = new ResultMessage();
                    message.setCode(200);
                    message.setMessage(result);
                    if (callback != null) {
                        callback.onSuccess(message);
                    }
                } else {
                    FailMessage message = new FailMessage();
                    message.setMessage(result);
                    if (callback != null) {
                        callback.onFailure(message);
                    }
                }
            }

            @Override
            public void onFailure(FailMessage message) {
                if (callback != null) {
                    callback.onFailure(message);
                }

            }
        }, eventId, function, userid, channeltype, detail);
        logForeignEventTask.executeAsy();
    }

    @Override
    public void registerUser(String mobile, String password, final ZenriTecCallback callback) {
        // Delegates with an empty area code.
        registerUser(mobile, "", password, callback);
    }


    @Override
    public void registerUser(String mobile, String areaCode, String password, final ZenriTecCallback callback) {
        registerTask = new RegisterTask(new INativeCallback() {
            @Override
            public void onSuccess(HttpTask task) {
                LoginResultTaskBean model = registerTask.getModel();
                if (model != null) {
                    if (model.isSuccess()) {
                        ResultMessage message = new ResultMessage();
                        message.setCode(model.getCode());
                        message.setMessage(model.getMessage());
                        if (model.getResult() != null) {
                            message.setUserid(model.getResult().getUserid());
                            message.setTicket(model.getResult().getTicket());
                            message.setExpire(model.getResult().getExpire());
                            message.setPvcstatus(model.getResult().getPvcstatus());
                            //新用户注册时，删除隐私服务权限确认弹窗的记录
                            RealPrivacyApi.getPrivacyEngine().deletePrivacyConfirmRecordByChannel(false);

                            ZenriTecLibSharePreference.saveTempTicket(model.getResult(), "1", mobile);
                            ZenriTecLibSharePreference.saveRecentMobile(mobile);
                        }
                        if (callback != null) {
                            callback.onSuccess(message);
                        }
                    } else {
                        FailMessage message = new FailMessage();
                        message.setCode(model.getCode());
                        message.setMessage(model.getMessage());
                        if (callback != null) {
                            callback.onFailure(message);
                        }
                    }
                }else {
                    dataEmptyCallBack(callback);
                }
            }

            @Override
            public void onFailure(FailMessage message) {
                if (callback != null) {
                    callback.onFailure(message);
                }

            }
        }, mobile, areaCode, password);
        registerTask.executeAsy();
    }

    @Override
    public SdkResult updataAvatarImage(Bitmap imageBean, int quality) {
        // A local task with a null callback, so the field used by the asynchronous uploads is not
        // replaced.
        UploadAvaterTask uploadAvaterTask = new UploadAvaterTask(null);
        SdkResult result = uploadAvaterTask.executeUpload(imageBean, quality);
        if (result.isSuccess() && uploadAvaterTask.getModel() != null && uploadAvaterTask.getModel().getResult() != null) {
            String avatar = uploadAvaterTask.getModel().getResult().getAvatar();
            String dowloadurl = uploadAvaterTask.getModel().getResult().getDownload_url();
            ResultMessage message = new ResultMessage();
            message.setAvatar(avatar);
            message.setDowloadUrl(dowloadurl);
            result.setResultMessage(message);

        }
        return result;
    }

    @Override
    public SdkResult updataAvatarImage(String localImage, int quality) {
        UploadAvaterTask uploadAvaterTask = new UploadAvaterTask(null);
        SdkResult result = uploadAvaterTask.executeUpload(localImage, quality);
        if (result.isSuccess() && uploadAvaterTask.getModel() != null && uploadAvaterTask.getModel().getResult() != null) {
            String avatar = uploadAvaterTask.getModel().getResult().getAvatar();
            String dowloadurl = uploadAvaterTask.getModel().getResult().getDownload_url();
            ResultMessage message = new ResultMessage();
            message.setAvatar(avatar);
            message.setDowloadUrl(dowloadurl);
            result.setResultMessage(message);

        }
        return result;
    }

    @Override
    public void updataAvatarImage(Bitmap imageBean, int quality, final ZenriTecCallback callback) {
        uploadAvaterTask = new UploadAvaterTask(new INativeCallback() {
            @Override
            public void onSuccess(HttpTask task) {
                UploadAvaterTaskBean model = uploadAvaterTask.getModel();
                if (model != null) {
                    if (model.isSuccess()) {
                        ResultMessage message = new ResultMessage();
                        message.setCode(model.getCode());
                        message.setMessage(model.getMessage());
                        if (model.getResult() != null) {
                            message.setAvatar(model.getResult().getAvatar());
                            message.setDowloadUrl(model.getResult().getDownload_url());
                        }
                        if (callback != null) {
                            callback.onSuccess(message);
                        }
                    } else {
                        FailMessage message = new FailMessage();
                        message.setCode(model.getCode());
                        // The failure text comes from ErrorCode when it knows the code, otherwise
                        // from the server's own message.
                        message.setMessage(ErrorCode.hasErrorcode(message.getCode()) ? ErrorCode.getErrorMsg(model.getCode()) : model.getMessage());
                        if (callback != null) {
                            callback.onFailure(message);
                        }
                    }
                }else {
                    dataEmptyCallBack(callback);
                }
            }

            @Override
            public void onFailure(FailMessage message) {
                if (callback != null) {
                    callback.onFailure(message);
                }

            }
        });
        // Starts the asynchronous upload; all results arrive through the callback above.
        uploadAvaterTask.executeAsyUpload(imageBean, quality);
    }

    @Override
    public void updataAvatarImage(String localImage, int quality, final ZenriTecCallback callback) {
        uploadAvaterTask = new UploadAvaterTask(new INativeCallback() {
            @Override
            public void onSuccess(HttpTask task) {
                UploadAvaterTaskBean model = uploadAvaterTask.getModel();
                if (model != null) {
                    if (model.isSuccess()) {
                        ResultMessage message = new ResultMessage();
                        message.setCode(model.getCode());
                        message.setMessage(model.getMessage());
                        if (model.getResult() != null) {
                            message.setAvatar(model.getResult().getAvatar());
                            message.setDowloadUrl(model.getResult().getDownload_url());
                        }
                        if (callback != null) {
                            callback.onSuccess(message);
                        }
                    } else {
                        FailMessage message = new FailMessage();
                        message.setCode(model.getCode());
                        message.setMessage(ErrorCode.hasErrorcode(message.getCode()) ? ErrorCode.getErrorMsg(model.getCode()) : model.getMessage());
                        if (callback != null) {
                            callback.onFailure(message);
                        }
                    }
                }else {
                    dataEmptyCallBack(callback);;
                }
            }

            @Override
            public void onFailure(FailMessage message) {
                if (callback != null) {
                    callback.onFailure(message);
                }
            }
        });
        uploadAvaterTask.executeAsyUpload(localImage, quality);
    }

    /**
     * Success reports only the code and message; unlike the login methods, no ticket is saved and
     * no account fields are set.
     */
    @Override
    public void setOrResetPass(boolean isResetPassword, String mobile, String verifyCode, final String password,
                               final ZenriTecCallback callback) {
        setPassOrResetTask = new SetPassOrResetTask(new INativeCallback() {
            @Override
            public void onSuccess(HttpTask task) {
                LoginResultTaskBean model = setPassOrResetTask.getModel();
                if (model != null) {
                    if (model.isSuccess()) {
                        ResultMessage message = new ResultMessage();
                        message.setCode(model.getCode());
                        message.setMessage(model.getMessage());
                        if (callback != null) {
                            callback.onSuccess(message);
                        }
                    } else {
                        FailMessage message = new FailMessage();
                        message.setCode(model.getCode());
                        message.setMessage(model.getMessage());
                        if (callback != null) {
                            callback.onFailure(message);
                        }
                    }

                }else {
                    dataEmptyCallBack(callback);
                }
            }

            @Override
            public void onFailure(FailMessage message) {
                if (callback != null) {
                    callback.onFailure(message);
                }
            }
        }, isResetPassword, mobile, verifyCode, password);
        setPassOrResetTask.executeAsy();
    }

    /**
     * Handled the same way as setOrResetPass: code and message only, nothing saved.
     */
    @Override
    public void setPassByTicket(String ticket, String userId, String newPassword, final ZenriTecCallback callback) {
        mSetPassByTicketTask = new SetPassByTicketTask(ticket, userId, newPassword, new INativeCallback() {
            @Override
            public void onSuccess(HttpTask task) {
                LoginResultTaskBean model = mSetPassByTicketTask.getModel();
                if (model != null) {
                    if (model.isSuccess()) {
                        ResultMessage message = new ResultMessage();
                        message.setCode(model.getCode());
                        message.setMessage(model.getMessage());
                        if (callback != null) {
                            callback.onSuccess(message);
                        }
                    } else {
                        FailMessage message = new FailMessage();
                        message.setCode(model.getCode());
                        message.setMessage(model.getMessage());
                        if (callback != null) {
                            callback.onFailure(message);
                        }
                    }
                }else {
                    dataEmptyCallBack(callback);
                }
            }

            @Override
            public void onFailure(FailMessage message) {
                if (callback != null) {
                    callback.onFailure(message);
                }
            }
        });
        mSetPassByTicketTask.executeAsy();
    }

    /**
     * Synchronous variant. The id sent is the userid for a channel "8" account that has one, else
     * the mobile, and stays empty when no account is logged in.
     */
    @Override
    @Deprecated
    public SdkResult changePassWord(String oldPassword, final String newPassword) {
        //邮箱账号用userid，其他账号用手机号
        String curId = "";
        IHAccountBean curAccount = AccountHelp.getInstance().getCurrentAccount();
        boolean isEmailRegister = false;
        if (curAccount != null && curAccount.getChannelType().equals("8") && !TextUtils.isEmpty(curAccount.getUserid())) {
            curId = curAccount.getUserid();
            isEmailRegister = true;
        } else if (curAccount != null && !TextUtils.isEmpty(curAccount.getMobile())) {
            curId = curAccount.getMobile();
        }
        ChangePassTask changePassTask = new ChangePassTask(null, isEmailRegister, curId, oldPassword, newPassword);
        SdkResult result = changePassTask.execute();
        // A transport success still becomes a failure with code -100 when the model is missing or
        // its code is not 0; a transport failure is returned unchanged.
        if (result.isSuccess()) {
            LoginResultTaskBean model = changePassTask.getModel();
            if (model != null && model.getCode() == 0) {
                ResultMessage message = new ResultMessage();
                message.setCode(model.getCode());
                message.setMessage(model.getMessage());
                result.setResultMessage(message);
            }else{
                FailMessage message = new FailMessage();
                message.setCode(-100);
                message.setMessage("返回信息为null");
                result.setSuccess(false);
                result.setFailMessage(message);
            }
        }
        return result;
    }

    @Override
    public void changePassWord(String oldPassword, final String newPassword, final ZenriTecCallback callback) {
        // With no logged-in account it returns "account is null!" at once; on this path the
        // callback is called without a null check, so a callback is required.
        IHAccountBean curAccount = AccountHelp.getInstance().getCurrentAccount();
        if (curAccount == null) {
            FailMessage message = new FailMessage();
            message.setMessage("account is null!");
            callback.onFailure(message);
            return;
        }
        String userid = curAccount.getUserid();
        boolean isEmailRegister = false;
        String mobileOrMail = null;
        @IHChannelType.Channel String channelId = curAccount.getChannelType();
        // Channel "8" accounts are sent as email registrations and the new ticket is saved with
        // the email; every other channel saves it with the mobile. The request itself always
        // carries the userid.
        if ("8".equals(channelId)) {
            isEmailRegister = true;
            mobileOrMail = curAccount.getEmail();
        } else {
            mobileOrMail = curAccount.getMobile();
        }

        final String finalMobileOrMail = mobileOrMail;
        changePassTask = new ChangePassTask(new INativeCallback() {
            @Override
            public void onSuccess(HttpTask task) {
                LoginResultTaskBean model = changePassTask.getModel();
                if (model != null) {
                    if (model.isSuccess()) {
                        ResultMessage message = new ResultMessage();
                        message.setCode(model.getCode());
                        message.setMessage(model.getMessage());
                        if (model.getResult() != null) {
                            message.setUserid(model.getResult().getUserid());
                            message.setTicket(model.getResult().getTicket());
                            message.setExpire(model.getResult().getExpire());
                            message.setPvcstatus(model.getResult().getPvcstatus());
                            ZenriTecLibSharePreference.saveTempTicket(model.getResult(), channelId, finalMobileOrMail);
                        }
                        if (callback != null) {
                            callback.onSuccess(message);
                        }
                    } else {
                        FailMessage message = new FailMessage();
                        message.setCode(model.getCode());
                        message.setMessage(model.getMessage());
                        if (callback != null) {
                            callback.onFailure(message);
                        }
                    }
                }else {
                    dataEmptyCallBack(callback);
                }
            }

            @Override
            public void onFailure(FailMessage message) {
                if (callback != null) {
                    callback.onFailure(message);
                }
            }
        }, isEmailRegister, userid, oldPassword, newPassword);
        changePassTask.executeAsy();
    }

    /**
     * Two-step OTT login: fetch the base login and ticket urls, ask the login url for a display
     * url and session seq, hand the url to urlCallback, then poll the ticket url until a ticket
     * arrives. loginCallback only ever receives the polling result; every earlier failure goes to
     * urlCallback.
     */
    @Override
    public void loginOTT(final ZenriTecGetOttLoginUrlCallback urlCallback, final ZenriTecCallback loginCallback) {
        // Old images under OttLoginUrlbean.OTT_IMAGE_FOLDDER are deleted on a separate thread, so
        // the url requests start without waiting on file IO.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Utils.deleteAllFiles(new File(OttLoginUrlbean.OTT_IMAGE_FOLDDER));
            }
        }).start();
        getOttLoginBaseUrl(new ZenriTecOttUrlLoginCallback() {
            @Override
            public void onSuccess(OttUrlbean ottUrlbean) {
                if (ottUrlbean != null) {
                    String loginurl = ottUrlbean.getLoginurl();
                    // Either url missing ends the flow with code 200301 and a message naming the
                    // missing one; polling never starts.
                    if (TextUtils.isEmpty(loginurl)) {
                        if (urlCallback != null) {
                            FailMessage message = new FailMessage();
                            message.setCode(200301);
                            message.setMessage("Login url is empty");
                            urlCallback.onFailure(message);
                        }
                        return;
                    }
                    String ticketurl = ottUrlbean.getTicketurl();
                    if (TextUtils.isEmpty(ticketurl)) {
                        if (urlCallback != null) {
                            FailMessage message = new FailMessage();
                            message.setCode(200301);
                            message.setMessage("Ticket url is empty");
                            urlCallback.onFailure(message);
                        }
                        return;
                    }
                    getOttLoginUrlTask = new GetOttLoginUrlTask(loginurl, new INativeCallback() {
                        @Override
                        public void onSuccess(HttpTask task) {
                            OttGetQrUrlResultTaskBean model = getOttLoginUrlTask.getModel();
                            if (model != null) {
                                if (model.isSuccess()) {
                                    OttLoginUrlbean ottLoginUrlbean = new OttLoginUrlbean();
                                    if (model.getResult() != null) {
                                        String sessionSeq = model.getResult().getSeq();
                                        if (!TextUtils.isEmpty(sessionSeq)) {
                                            // The seq is kept in mSessionId so cancelOTTLogin can
                                            // later stop the polling started below.
                                            mSessionId = sessionSeq;
                                            ottLoginUrlbean.setUrl(model.getResult().getUrl());
                                            if (urlCallback != null) {
                                                urlCallback.onSuccess(ottLoginUrlbean);
                                            } else {
                                                // Without a urlCallback there is no one to show the
                                                // url to, so polling is not started.
                                                return;
                                            }
                                            //开始循环检测
                                            loopCheckLoginState(ticketurl, mSessionId, loginCallback);
                                        } else {
                                            if (urlCallback != null) {
                                                FailMessage message = new FailMessage();
                                                // -100 is used alike for a missing seq, a missing
                                                // result and a null model.
                                                message.setCode(-100);
                                                message.setMessage("返回信息为null");
                                                urlCallback.onFailure(message);
                                            }
                                        }

                                    } else {
                                        if (urlCallback != null) {
                                            FailMessage message = new FailMessage();
                                            message.setCode(-100);
                                            message.setMessage("返回信息为null");
                                            urlCallback.onFailure(message);
                                        }

                                    }


                                } else {
                                    // A server error from the login url request reaches
                                    // urlCallback with the server's code and message.
                                    FailMessage message = new FailMessage();
                                    message.setCode(model.getCode());
                                    message.setMessage(model.getMessage());
                                    if (urlCallback != null) {
                                        urlCallback.onFailure(message);
                                    }

                                }

                            }else {
                                if (urlCallback != null) {
                                    FailMessage message = new FailMessage();
                                    message.setCode(-100);
                                    message.setMessage("返回信息为null");
                                    urlCallback.onFailure(message);
                                }
                            }
                        }

                        @Override
                        public void onFailure(FailMessage message) {
                            if (urlCallback != null) {
                                urlCallback.onFailure(message);
                            }

                        }
                    });
                    getOttLoginUrlTask.executeAsy();

                }
            }

            @Override
            public void onFailure(FailMessage message) {
                if (urlCallback != null) {
                    urlCallback.onFailure(message);
                }

            }
        });
    }

    @Override
    public void cancelQRBindMobile(ProxyThirdApi proxyThirdApi) {
        // Reads the current account's channel without a null check, so an account must be logged
        // in. Only channel "3" has a cancel action, delegated to proxyThirdApi; any other channel
        // just logs a warning.
        String curChannel = AccountHelp.getInstance().getCurrentAccount().getChannelType();
        if ("3".equals(curChannel)) {
            //只支持取消微信二维码绑定手机的请求
            proxyThirdApi.cancelWXQrcodeLogin();
        } else {
            L.w("暂不支持其他渠道的cancelQRBindMobile" + " channelType=" + curChannel);
        }
    }

    @Override
    public void cancelOTTLogin() {
        // Removes the waiting poll keyed by the session id; an empty id means no OTT login has
        // produced a session yet, so there is nothing to cancel.
        if (!TextUtils.isEmpty(mSessionId)) {
            TimerMainLoop.remove(mSessionId);
        }
    }


    /**
     * On success it always passes a new OttUrlbean; when the result is null its urls stay unset,
     * which loginOTT then reports as an empty login url.
     */
    private void getOttLoginBaseUrl(final ZenriTecOttUrlLoginCallback urlCallback) {
        ottUrlLoginTask = new OttUrlLoginTask(new INativeCallback() {
            @Override
            public void onSuccess(HttpTask task) {
                OttUrlLoginResultTaskBean model = ottUrlLoginTask.getModel();
                if (model != null) {
                    if (model.isSuccess()) {
                        OttUrlbean ottUrlbean = new OttUrlbean();
                        if (model.getResult() != null) {
                            ottUrlbean.setLoginurl(model.getResult().getLoginurl());
                            ottUrlbean.setTicketurl(model.getResult().getTicketurl());
                        }

                        if (urlCallback != null) {
                            urlCallback.onSuccess(ottUrlbean);
                        }
                    } else {
                        FailMessage message = new FailMessage();
                        message.setCode(model.getCode());
                        message.setMessage(model.getMessage());
                        if (urlCallback != null) {
                            urlCallback.onFailure(message);
                        }

                    }
                } else {
                    if (urlCallback != null) {
                        FailMessage message = new FailMessage();
                        message.setCode(-100);
                        message.setMessage("返回信息为null");
                        urlCallback.onFailure(message);
                    }

                }
            }

            @Override
            public void onFailure(FailMessage message) {
                if (urlCallback != null) {
                    urlCallback.onFailure(message);
                }
            }
        });
        ottUrlLoginTask.executeAsy();
    }

    /**
     * One poll per call. A success with a non-empty ticket finishes the login and saves the ticket
     * under channel "16"; a success without a ticket schedules the next call after 2000 ms; a
     * server error, missing model or transport failure ends polling and goes to the callback.
     */
    private void loopCheckLoginState(final String ticketurl, final String sessionId, final ZenriTecCallback callback) {
        getOttLoginStatusTask = new GetOttLoginStatusTask(ticketurl, sessionId, new INativeCallback() {
            @Override
            public void onSuccess(HttpTask task) {
                L.v("GetOttLoginStatusTask success--->");
                LoginResultTaskBean model = getOttLoginStatusTask.getModel();
                if (model != null) {
                    if (model.isSuccess()) {
                        if (model.getResult() != null && !TextUtils.isEmpty(model.getResult().getTicket())) {
                            ResultMessage message = new ResultMessage();
                            message.setCode(model.getCode());
                            message.setMessage(model.getMessage());

                            message.setUserid(model.getResult().getUserid());
                            message.setTicket(model.getResult().getTicket());
                            message.setExpire(model.getResult().getExpire());
                            message.setPvcstatus(model.getResult().getPvcstatus());
                            ZenriTecLibSharePreference.saveTempTicket(model.getResult(), "16", "");

                            if (callback != null) {
                                callback.onSuccess(message);
                            }
                        } else {
                            // Keyed by mSessionId, the key cancelOTTLogin removes, so a cancel
                            // between polls stops the loop.
                            TimerMainLoop.post(mSessionId, new Runnable() {
                                @Override
                                public void run() {
                                    loopCheckLoginState(ticketurl, sessionId, callback);
                                }
                            }, TimeUnit.SECONDS.toMillis(CHECK_LOGIN_STATE_INTERVAL));
                        }
                    } else {
                        FailMessage message = new FailMessage();
                        message.setCode(model.getCode());
                        message.setMessage(model.getMessage());
                        if (callback != null) {
                            callback.onFailure(message);
                        }

                    }
                } else {
                    dataEmptyCallBack(callback);
                }
            }

            @Override
            public void onFailure(FailMessage message) {
                L.v("startCheckOttLoginState failure--->" + message.getMessage());
                if (callback != null) {
                    callback.onFailure(message);
                }
            }
        });
        getOttLoginStatusTask.executeAsy();

    }

    /**
     * Prepares a "wxqr" order, parses the raw response with Gson into PrepareOrderQrBean and
     * renders its code_url as a square QR image of qrWidthHeight pixels; the callback gets the
     * image path, bitmap, expiry and payData's product and order ids.
     */
    @Override
    public void getWXPayQRCode(final PayEneity payData, final int qrWidthHeight, final ZenriTecGetQRCallback callback) {
        // Read up front so the QR render callback can fill them in after the request has finished.
        final String productId = payData.getProductId();
        final String orderId = payData.getOrderId();
        PrepareOrderTask prepareOrderTask = new PrepareOrderTask("wxqr", payData, new INativeCallback() {
            @Override
            public void onSuccess(HttpTask task) {
                if (task == null) {
                    if (callback != null) {
                        FailMessage failMessage = new FailMessage();
                        failMessage.setCode(-1);
                        failMessage.setMessage("result is null");
                        callback.onFailure(failMessage);
                    }
                    return;
                }
                // The raw response text is parsed here instead of through getModel; the cast holds
                // because this callback belongs to a PrepareOrderTask.
                String result = ((PrepareOrderTask) task).getResult();
                if (TextUtils.isEmpty(result)) {
                    if (callback != null) {
                        FailMessage failMessage = new FailMessage();
                        failMessage.setCode(-1);
                        failMessage.setMessage("result is null");
                        callback.onFailure(failMessage);
                    }
                    return;
                }
                try {
                    PrepareOrderQrBean orderQrBean = new Gson().fromJson(result, PrepareOrderQrBean.class);
                    // All four checks must pass: a parsed bean, success, a result and a non-empty
                    // code_url. A bean failing one of them reports its own code and message; a
                    // null bean reports -1.
                    if (orderQrBean != null && orderQrBean.isSuccess() && orderQrBean.getResult() != null && !TextUtils.isEmpty(orderQrBean.getResult().getCode_url())) {
                        // The expiry is passed through exactly as the server sent it in
                        // expires_ts.
                        final int codeExpireTime = orderQrBean.getResult().getExpires_ts();
                        String codeUrl = orderQrBean.getResult().getCode_url();
                        IHQrHelp.getInstance().createQrCode(codeUrl, qrWidthHeight, new ZenriTecQrCreateCallback() {
                            @Override
                            public void onResult(String path, Bitmap bitmapQr) {
                                if (callback != null) {
                                    PayQrcodebean payQrcodebean = new PayQrcodebean();
                                    payQrcodebean.setQrPath(path);
                                    payQrcodebean.setQrBitmap(bitmapQr);
                                    payQrcodebean.setExpiresTS(codeExpireTime);
                                    payQrcodebean.setProductId(productId);
                                    payQrcodebean.setOrderId(orderId);
                                    callback.onSuccess(payQrcodebean);
                                }
                            }
                        });

                    } else {
                        if (callback != null) {
                            FailMessage failMessage = new FailMessage();
                            if (orderQrBean != null) {
                                failMessage.setCode(orderQrBean.getCode());
                                failMessage.setMessage(orderQrBean.getMessage());
                            } else {
                                failMessage.setCode(-1);
                                failMessage.setMessage("参数错误");
                            }
                            callback.onFailure(failMessage);
                        }
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                    if (callback != null) {
                        FailMessage failMessage = new FailMessage();
                        failMessage.setCode(-1);
                        failMessage.setMessage("发生异常：" + e.toString());
                        callback.onFailure(failMessage);
                    }
                }
            }

            // Transport failures are queued in PayRepoLogQueue with code 31, the order data and
            // the failure message before the callback is told.
            public void onFailure(FailMessage failMessage) {
                PayRepoLogQueue.addPayRepoLog("wxqr", payData.getProductId(), payData.getOrderId(), payData.getQuantity(),
                        31, payData.getLocalPrice(), failMessage.getMessage());

                if (callback != null) {
                    callback.onFailure(failMessage);
                }
            }
        });

        prepareOrderTask.executeAsy();

    }

    /**
     * Orders whose polling should go on. startCheckPayStateLoop adds an entry, the stop methods
     * remove it, and loopCheckPayState reschedules only while its order is present with true.
     */
    private HashMap<String, Boolean> mCheckPayStateMap = new HashMap<>();

    /**
     * A single query without retry. Status 1 is the only success; any other status or a missing
     * result goes to onFailure with code -1, and a transport failure passes the FailMessage
     * through.
     */
    @Override
    public void checkPayState(final String orderId, final ZenriTecPayCallback callback) {
        QueryOrderTask queryOrderTask = new QueryOrderTask(orderId, new INativeCallback() {
            @Override
            public void onSuccess(HttpTask task) {
                L.v("QueryOrderTask success--->");
                QueryOrderTask queryOrderTask = (QueryOrderTask) task;
                QueryOrderStatusBean queryOrderStatusBean = queryOrderTask.getModel();
                if (queryOrderStatusBean != null && queryOrderStatusBean.getResult() != null
                        && 1 == queryOrderStatusBean.getResult().getStatus()) {
                    if (callback != null) {
                        PayResultMessage resultMessage = new PayResultMessage();
                        resultMessage.setOrderId(orderId);
                        resultMessage.setCode("0");
                        resultMessage.setMsg("支付成功");
                        callback.onSuccess(resultMessage);
                    }
                    // Each confirmed payment also queues a PayRepoLogQueue entry with code 60 and
                    // empty order fields.
                    PayRepoLogQueue.addPayRepoLog("wxqr", "", "", "",
                            60, "", "支付成功");
                } else {
                    if (callback != null) {
                        FailMessage message = new FailMessage();
                        message.setCode(-1);
                        if (queryOrderStatusBean != null && queryOrderStatusBean.getResult() != null) {
                            message.setMessage("pay failure, pay status is " + queryOrderStatusBean.getResult().getStatus());
                        } else {
                            message.setMessage("pay failure, pay result is null");
                        }
                        callback.onFailure(message);
                    }
                }
            }

            @Override
            public void onFailure(FailMessage message) {
                L.v("QueryOrderTask failure--->" + message.getMessage());
                if (callback != null) {
                    callback.onFailure(message);
                }
            }
        });

        queryOrderTask.executeAsy();
    }

    @Override
    public void startCheckPayStateLoop(final String orderId, final int interval, final TimeUnit intervalUnit, final ZenriTecPayCallback payCallback) {
        // The order is marked before the first query so that a not-yet-paid answer can reschedule.
        mCheckPayStateMap.put(orderId, true);
        loopCheckPayState(orderId, interval, intervalUnit, payCallback);
    }

    @Override
    public void stopCheckPayStateLoop(final String orderId) {
        mCheckPayStateMap.remove(orderId);

        // Removing the entry stops a query already in flight from rescheduling, and
        // TimerMainLoop.remove drops a poll that is already waiting under the order id.
        TimerMainLoop.remove(orderId);
    }

    @Override
    public void stopCheckAllPayStates() {
        // Removes every waiting poll by order id and then clears the map, so queries in flight
        // also stop rescheduling.
        if (!mCheckPayStateMap.isEmpty()) {
            final Set<Map.Entry<String, Boolean>> entrySet = mCheckPayStateMap.entrySet();
            for (Map.Entry<String, Boolean> entry : entrySet) {
                TimerMainLoop.remove(entry.getKey());
            }
            mCheckPayStateMap.clear();
        }
    }

    /**
     * Queries repeatedly until payment is confirmed or the order leaves mCheckPayStateMap. Unpaid
     * answers and transport failures never reach payCallback; they only reschedule. Example:
     * interval 3 with TimeUnit.SECONDS waits 3000 ms between queries.
     */
    private void loopCheckPayState(final String orderId, final int interval, final TimeUnit intervalUnit, final ZenriTecPayCallback payCallback) {
        QueryOrderTask queryOrderTask = new QueryOrderTask(orderId, new INativeCallback() {
            @Override
            public void onSuccess(HttpTask task) {
                L.v("QueryOrderTask success--->");
                QueryOrderTask queryOrderTask = (QueryOrderTask) task;
                QueryOrderStatusBean queryOrderStatusBean = queryOrderTask.getModel();
                if (queryOrderStatusBean != null && queryOrderStatusBean.getResult() != null
                        && 1 == queryOrderStatusBean.getResult().getStatus()) {
                    if (payCallback != null) {
                        PayResultMessage resultMessage = new PayResultMessage();
                        resultMessage.setOrderId(orderId);
                        resultMessage.setCode("0");
                        resultMessage.setMsg("支付成功");
                        payCallback.onSuccess(resultMessage);
                    }
                    // After a confirmed payment nothing is posted, so polling ends, but the
                    // order's entry stays in mCheckPayStateMap until a stop method removes it.
                    PayRepoLogQueue.addPayRepoLog("wxqr", "", "", "",
                            60, "", "支付成功");
                } else {
                    final Boolean staus = mCheckPayStateMap.get(orderId);
                    if (staus != null && staus) {
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                loopCheckPayState(orderId, interval, intervalUnit, payCallback);
                            }
                        };
                        TimerMainLoop.post(orderId, runnable, intervalUnit.toMillis(interval));
                    }
                }
            }

            @Override
            public void onFailure(FailMessage message) {
                L.v("QueryOrderTask failure--->" + message.getMessage());
                final Boolean status = mCheckPayStateMap.get(orderId);
                if (status != null && status) {
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            loopCheckPayState(orderId, interval, intervalUnit, payCallback);
                        }
                    };
                    TimerMainLoop.post(orderId, runnable, intervalUnit.toMillis(interval));
                }
            }
        });

        queryOrderTask.executeAsy();
    }

    /**
     * Requests an SMS code of the given type for the mobile and area code; both outcomes carry
     * only the server's code and message.
     */
    @Override
    public void sendSMSWithMobile(IHSMSType smsType, final String mobile, final String areaCode,final ZenriTecCallback callback) {

        sendSMSMobileTask = new SendSMSMobileTask(new INativeCallback() {
            @Override
            public void onSuccess(HttpTask task) {
                SendSMSMobileTaskBean model = sendSMSMobileTask.getModel();
                if (model != null) {
                    if (model.isSuccess()) {
                        ResultMessage message = new ResultMessage();
                        message.setCode(model.getCode());
                        message.setMessage(model.getMessage());
                        if (callback != null) {
                            callback.onSuccess(message);
                        }
                    } else {
                        FailMessage message = new FailMessage();
                        message.setCode(model.getCode());
                        message.setMessage(model.getMessage());
                        if (callback != null) {
                            callback.onFailure(message);
                        }
                    }
                }else {
                    dataEmptyCallBack(callback);
                }
            }

            @Override
            public void onFailure(FailMessage message) {
                if (callback != null) {
                    callback.onFailure(message);
                }

            }
        }, mobile, smsType, areaCode);
        sendSMSMobileTask.executeAsy();
    }


    /**
     * Requests an email code for the given template; only code and message are reported, nothing
     * is saved.
     */
    @Override
    public void sendCodeWithEmail(IHEMAILType tempalteid, String email, final ZenriTecCallback callback) {
        sendEmailCodeTask = new SendEmailCodeTask(email, tempalteid, new INativeCallback() {
            @Override
            public void onSuccess(HttpTask task) {
                BaseResult model = sendEmailCodeTask.getModel();
                if (model != null) {
                    if (model.isSuccess()) {
                        if (callback != null) {
                            ResultMessage message = new ResultMessage();
                            // Reads the model again through sendEmailCodeTask, the same task whose
                            // model was checked just above.
                            message.setCode(sendEmailCodeTask.getModel().getCode());
                            message.setMessage(sendEmailCodeTask.getModel().getMessage());
                            callback.onSuccess(message);
                        }
                    } else {
                        FailMessage message = new FailMessage();
                        message.setCode(model.getCode());
                        message.setMessage(model.getMessage());
                        if (callback != null) {
                            callback.onFailure(message);
                        }
                    }

                }else {
                    dataEmptyCallBack(callback);
                }

            }

            @Override
            public void onFailure(FailMessage message) {
                if (callback != null) {
                    callback.onFailure(message);
                }

            }
        });
        sendEmailCodeTask.executeAsy();
    }

    /**
     * Verifies an email code; like sending one, it reports only code and message.
     */
    @Override
    public void verifyCodeWithEmail(final String email, String verifyCode, final ZenriTecCallback callback) {
        verifyEmailCodeTask = new VerifyEmailCodeTask(email, verifyCode, new INativeCallback() {
            @Override
            public void onSuccess(HttpTask task) {
                BaseResult model = verifyEmailCodeTask.getModel();
                if (model != null) {
                    if (model.isSuccess()) {
                        if (callback != null) {
                            ResultMessage message = new ResultMessage();
                            message.setCode(verifyEmailCodeTask.getModel().getCode());
                            message.setMessage(verifyEmailCodeTask.getModel().getMessage());
                            callback.onSuccess(message);
                        }
                    } else {
                        FailMessage message = new FailMessage();
                        message.setCode(model.getCode());
                        message.setMessage(model.getMessage());
                        if (callback != null) {
                            callback.onFailure(message);
                        }
                    }

                }else {
                    dataEmptyCallBack(callback);
                }

            }

            @Override
            public void onFailure(FailMessage message) {
                if (callback != null) {
                    callback.onFailure(message);
                }

            }
        });
        verifyEmailCodeTask.executeAsy();
    }

    @Override
    public void signupWithEmail(String email, String pwd, String verifyCode, final ZenriTecCallback callback) {
        regiestWithEmailTask = new RegiestWithEmailTask(email, pwd, verifyCode, new INativeCallback() {
            @Override
            public void onSuccess(HttpTask task) {
                LoginResultTaskBean model = regiestWithEmailTask.getModel();
                if (model != null) {
                    if (model.isSuccess()) {
                        ResultMessage message = new ResultMessage();
                        message.setCode(model.getCode());
                        message.setMessage(model.getMessage());
                        if (model.getResult() != null) {
                            message.setUserid(model.getResult().getUserid());
                            message.setTicket(model.getResult().getTicket());
                            message.setExpire(model.getResult().getExpire());
                            message.setPvcstatus(model.getResult().getPvcstatus());
                            // Privacy confirm records are cleared with true here, whereas mobile
                            // registration passes false; the ticket is then saved under channel
                            // "8" with the email.
                            RealPrivacyApi.getPrivacyEngine().deletePrivacyConfirmRecordByChannel(true);
                            ZenriTecLibSharePreference.saveTempTicket(model.getResult(), "8", email);
                        }
                        if (callback != null) {
                            callback.onSuccess(message);
                        }
                    } else {
                        FailMessage message = new FailMessage();
                        message.setCode(model.getCode());
                        message.setMessage(model.getMessage());
                        if (callback != null) {
                            callback.onFailure(message);
                        }
                    }
                }else {
                    dataEmptyCallBack(callback);
                }
            }

            @Override
            public void onFailure(FailMessage message) {
                if (callback != null) {
                    callback.onFailure(message);
                }

            }
        });
        regiestWithEmailTask.executeAsy();
    }

    /**
     * A successful email reset also returns a ticket, which is saved under channel "8" with the
     * email exactly as after an email login.
     */
    @Override
    public void resetPasswordWithEmail(String email, String verfyCode, final String newPassWord, final ZenriTecCallback callback) {
        resetPassWithEmailTask = new ResetPassWithEmailTask(email, verfyCode, newPassWord, new INativeCallback() {
            @Override
            public void onSuccess(HttpTask task) {
                LoginResultTaskBean model = resetPassWithEmailTask.getModel();
                if (model != null) {
                    if (model.isSuccess()) {
                        ResultMessage message = new ResultMessage();
                        message.setCode(model.getCode());
                        message.setMessage(model.getMessage());
                        if (model.getResult() != null) {
                            message.setUserid(model.getResult().getUserid());
                            message.setTicket(model.getResult().getTicket());
                            message.setExpire(model.getResult().getExpire());
                            message.setPvcstatus(model.getResult().getPvcstatus());
                            ZenriTecLibSharePreference.saveTempTicket(model.getResult(), "8", email);
                        }


                        if (callback != null) {
                            callback.onSuccess(message);
                        }
                    } else {
                        FailMessage message = new FailMessage();
                        message.setCode(model.getCode());
                        message.setMessage(model.getMessage());
                        if (callback != null) {
                            callback.onFailure(message);
                        }
                    }
                }else {
                    dataEmptyCallBack(callback);
                }
            }

            @Override
            public void onFailure(FailMessage message) {
                if (callback != null) {
                    callback.onFailure(message);
                }

            }
        });
        resetPassWithEmailTask.executeAsy();
    }

    @Override
    public void thirdBindMobile(Activity context, ProxyThirdApi thirdApi, final String channel, String openid, String token, String unionid, String qrcode, final String mobile, String areaCode, String msgCode, IHCreateQRCodeCallback qrBitmapCallback, final ZenriTecCallback callback) {
        mThirdBindMobileTask = new ThirdBindMobileTask(channel, openid, token, unionid, qrcode, mobile, areaCode, msgCode,new INativeCallback() {
            @Override
            public void onSuccess(HttpTask task) {
                BaseResult model = mThirdBindMobileTask.getModel();
                if (model != null) {
                    // Success here means code exactly 0, checked directly instead of through
                    // isSuccess.
                    if (model.getCode() == 0) {
                        ResultMessage message = new ResultMessage();
                        message.setCode(model.getCode());
                        message.setMessage(model.getMessage());
                        if (callback != null) {
                            callback.onSuccess(message);
                        }
                    } else {
                        // Code 211 also deletes the cached third-party login token through
                        // ThirdLoginCacheUtil before the failure is reported.
                        if (model.getCode() == 211) {
                            //清理三方登陆的token
                            ThirdLoginCacheUtil.deleteThirdLoginToken();
                        }
                        FailMessage message = new FailMessage();
                        message.setCode(model.getCode());
                        message.setMessage(model.getMessage());
                        if (callback != null) {
                            callback.onFailure(message);
                        }

                    }
                }else {
                    dataEmptyCallBack(callback);
                }
            }

            @Override
            public void onFailure(FailMessage message) {
                if (callback != null) {
                    callback.onFailure(message);
                }
            }
        });
        mThirdBindMobileTask.executeAsy();

    }

    /**
     * Always answers through onResult: true only when the model succeeded, has a result and hasnew
     * equals 1; every other response, including transport failures, gives false.
     */
    @Override
    public void checkFeedbackWith(final ZenritecFeedbackCallback callback) {
        feedbackCheckTask = new FeedbackCheckTask(new INativeCallback() {
            @Override
            public void onSuccess(HttpTask task) {
                FeedbackTaskBean model = feedbackCheckTask.getModel();
                if (model != null && model.isSuccess() && model.getResult() != null) {
                    boolean lastHasNewCheck = model.getResult().getHasnew() == 1 ? true : false;
                    if (lastHasNewCheck) {
                        if (null != callback) {
                            callback.onResult(true);
                        }
                    } else {
                        if (null != callback) {
                            callback.onResult(false);
                        }
                    }
                } else {
                    if (null != callback) {
                        callback.onResult(false);
                    }
                }

            }

            @Override
            public void onFailure(FailMessage message) {
                if (callback != null) {
                    callback.onResult(false);
                }

            }
        });
        feedbackCheckTask.executeAsy();
    }
}
