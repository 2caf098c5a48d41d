/*
 * Decides whether SIM-based one-key login can be offered, and carries it out. isSupportSimLogin
 * never blocks. When no check is running it starts an async chain and returns false, and later
 * calls read the status that chain leaves. The chain is a server permission check, then SDK init
 * with an app id found by package name, then a phone-info prefetch. simLogin gets a token from the
 * SDK authorization page unless a cached token is still inside TOKEN_VALID_TIME, and
 * executeSimLoginTask then exchanges that token with the server. mToken and mTokenGetTime are
 * shared by both methods and are reset after a success and after most failures.
 */
package com.zenritec.library.accountsdk.shanyan;

import android.content.res.Configuration;
import android.text.TextUtils;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.Global;
import com.zenritec.library.accountsdk.InnerKey;
import com.zenritec.library.accountsdk.ainterface.ZenriTecCallback;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.ainterface.shanyan.IHShanYanProtocol;
import com.zenritec.library.accountsdk.bean.ErrorCode;
import com.zenritec.library.accountsdk.bean.FailMessage;
import com.zenritec.library.accountsdk.bean.LoginResultTaskBean;
import com.zenritec.library.accountsdk.bean.ResultMessage;
import com.zenritec.library.accountsdk.net.HttpTask;
import com.zenritec.library.accountsdk.shanyan.task.CheckAllowSimLoginTask;
import com.zenritec.library.accountsdk.shanyan.task.CheckAllowSimLoginTaskBean;
import com.zenritec.library.accountsdk.shanyan.task.SimLoginTask;
import com.zenritec.library.accountsdk.utils.ZenriTecLibSharePreference;
import com.zenritec.library.accountsdk.utils.L;
import com.zenritec.library.accountsdk.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class IHSimLoginManager implements IHShanYanProtocol {

    /**
     * volatile is needed for double-checked locking, so a thread that skips the lock never sees a
     * partly constructed instance.
     */
    private static volatile IHShanYanProtocol INSTANCE;
    private final String TAG = getClass().getSimpleName();
    /**
     * Token from the authorization page, reused by simLogin while it is younger than
     * TOKEN_VALID_TIME measured from mTokenGetTime; reset to null after a login that succeeds and
     * after most failures.
     */
    private String mToken;
    private long mTokenGetTime;
    private CheckAllowSimLoginTask mCheckAllowSimLoginTask;
    private SimLoginTask mSimLoginTask;
    /**
     * Holds one of the four ShanYanConst support-check states; set by isSupportSimLogin and its
     * async callbacks, and public so other code can read it.
     */
    public int mSupportSimLoginCheckStatus = ShanYanConst.LOGIN_SUPPORT_CHECK_STATUS_UNCHECK;

    public static IHShanYanProtocol getInstance() {
        if (INSTANCE == null) {
            synchronized (IHSimLoginManager.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each creating an instance.
                if (INSTANCE == null) {
                    INSTANCE = new IHSimLoginManager();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public boolean isSupportSimLogin() {
        // A user who is already logged in (non-empty current uid) is never offered SIM login,
        // whatever the cached status says.
        if (!TextUtils.isEmpty(AccountHelp.getInstance().getCurrentUid())) {
            return false;
        }
        if (mSupportSimLoginCheckStatus == ShanYanConst.LOGIN_SUPPORT_CHECK_STATUS_SUPPORT) {
            return true;
        }
        // Both UNCHECK and UNSUPPORT start a fresh check, so an earlier failure is retried on the
        // next call; while CHECKING, calls just return false.
        if (mSupportSimLoginCheckStatus != ShanYanConst.LOGIN_SUPPORT_CHECK_STATUS_CHECKING) {
            // Set to CHECKING before the task starts, so repeated calls during the async chain do
            // not launch a second check.
            mSupportSimLoginCheckStatus = ShanYanConst.LOGIN_SUPPORT_CHECK_STATUS_CHECKING;
            mCheckAllowSimLoginTask = new CheckAllowSimLoginTask(new INativeCallback() {
                @Override
                public void onFailure(FailMessage result) {
                    L.i(TAG, "CheckAllowSimLoginTask fail:" + result.getMessage());
                    mSupportSimLoginCheckStatus = ShanYanConst.LOGIN_SUPPORT_CHECK_STATUS_UNSUPPORT;
                }

                @Override
                public void onSuccess(HttpTask task) {
                    L.i(TAG, "CheckAllowSimLoginTask onSuccess:" + task.toString());
                    // Read through the field, which still refers to the task that delivered this
                    // callback; support requires the server to report enable equal to 1.
                    CheckAllowSimLoginTaskBean bean = mCheckAllowSimLoginTask.getModel();
                    if (bean == null || bean.getResult() == null || bean.getResult().getEnable() != 1) {
                        mSupportSimLoginCheckStatus = ShanYanConst.LOGIN_SUPPORT_CHECK_STATUS_UNSUPPORT;
                        return;
                    }
                    // With no app id mapped to this package name, the SDK cannot be initialised,
                    // so the status ends as unsupported.
                    String appId = InnerKey.getShanYanAppIdByPackageName(AccountHelp.getInstance().mContext.getPackageName());
                    if (TextUtils.isEmpty(appId)) {
                        mSupportSimLoginCheckStatus = ShanYanConst.LOGIN_SUPPORT_CHECK_STATUS_UNSUPPORT;
                        return;
                    }
                    OneKeyLoginManager.getInstance().setDebug(false);
                    OneKeyLoginManager.getInstance().init(AccountHelp.getInstance().mContext, appId, new InitListener() {
                        @Override
                        public void getInitStatus(int code, String result) {
                            if (code == ShanYanConst.CODE_INIT_SUCCESS) {
                                OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                                    @Override
                                    public void getPhoneInfoStatus(int code, String result) {
                                        // The phone-info result is compared against
                                        // CODE_INIT_SUCCESS as well; only that code marks the
                                        // status as supported.
                                        if (code == ShanYanConst.CODE_INIT_SUCCESS) {
                                            mSupportSimLoginCheckStatus = ShanYanConst.LOGIN_SUPPORT_CHECK_STATUS_SUPPORT;
                                        } else if (code == ShanYanConst.CODE_MOBILE_NET_UN_OPEN) {
                                            // A closed mobile data connection returns the status
                                            // to never-checked rather than unsupported.
                                            mSupportSimLoginCheckStatus = ShanYanConst.LOGIN_SUPPORT_CHECK_STATUS_UNCHECK;
                                        } else {
                                            mSupportSimLoginCheckStatus = ShanYanConst.LOGIN_SUPPORT_CHECK_STATUS_UNSUPPORT;
                                        }
                                    }
                                });
                            } else {
                                mSupportSimLoginCheckStatus = ShanYanConst.LOGIN_SUPPORT_CHECK_STATUS_UNSUPPORT;
                            }
                        }
                    });
                }
            });
            mCheckAllowSimLoginTask.executeAsy();
        }
        // The async result only shows on later calls: the first call returns false, and if the
        // chain ends in SUPPORT, the next call returns true.
        return false;
    }

    @Override
    public void simLogin(boolean loginOnly, final ZenriTecCallback callback) {
        // The page is skipped only for a non-empty token younger than 240000 ms: one fetched at
        // t=0 is reused at t=239999 but not at t=240000.
        if (TextUtils.isEmpty(mToken) || System.currentTimeMillis() - mTokenGetTime >= ShanYanConst.TOKEN_VALID_TIME) {
            // The page theme follows the current screen orientation and must be set before
            // openLoginAuth.
            if (AccountHelp.getInstance().mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getCJSLandscapeUiConfig(AccountHelp.getInstance().mContext));
            } else {
                OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getCJSConfig(AccountHelp.getInstance().mContext));
            }
            OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
                @Override
                public void getOpenLoginAuthStatus(int i, String s) {
                    // This listener reports only whether the page opened; the login result itself
                    // arrives through the OneKeyLoginListener below.
                    if (i != ShanYanConst.CODE_LOGIN_SUCCESS && callback != null) {
                        FailMessage failMessage = new FailMessage();
                        failMessage.setCode(200400);
                        failMessage.setMessage("授权页拉起失败 result:" + s);
                        callback.onFailure(failMessage);
                    }
                }
            }, new OneKeyLoginListener() {
                @Override
                public void getOneKeyLoginStatus(int i, String s) {
                    if (callback != null) {
                        // A non-success code or an empty payload is passed on as a failure
                        // carrying the SDK's own code.
                        if (i != ShanYanConst.CODE_LOGIN_SUCCESS || TextUtils.isEmpty(s)) {
                            sendLoginFailMessage(callback, s, i);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // getString throws JSONException when the payload has no "token"
                                // key, which the catch below turns into a failure.
                                mToken = jsonObject.getString("token");
                                if (!TextUtils.isEmpty(mToken)) {
                                    // The validity window starts only when a non-empty token is
                                    // stored.
                                    mTokenGetTime = System.currentTimeMillis();
                                    executeSimLoginTask(loginOnly, callback);
                                } else {
                                    sendLoginFailMessage(callback, "token is empty", 200401);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                sendLoginFailMessage(callback, "token parase error", 200401);
                            }
                        }
                    }
                    // The authorization activity is closed after every outcome, even when callback
                    // is null.
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                }
            });
        } else {
            // A cached token that is still valid goes straight to the server, with no page shown.
            executeSimLoginTask(loginOnly, callback);
        }
    }

    /**
     * Both callers reach this only with a non-empty mToken. Every outcome clears the token except
     * a server failure with CODE_MOBILE_NOT_REGISTER, which keeps it. A following simLogin inside
     * the validity window then reuses it without reopening the page.
     */
    private void executeSimLoginTask(boolean loginOnly, final ZenriTecCallback callback) {
        mSimLoginTask = new SimLoginTask(mToken, loginOnly, new INativeCallback() {
            @Override
            public void onFailure(FailMessage result) {
                if (callback != null) {
                    callback.onFailure(result);
                }
                // After a request failure the token is dropped, so the next simLogin opens the
                // page again.
                mToken = null;
                mTokenGetTime = 0;
            }

            @Override
            public void onSuccess(HttpTask task) {
                // Read through the field, which holds the task created above.
                LoginResultTaskBean loginResultTaskBean = mSimLoginTask.getModel();
                if (loginResultTaskBean == null) {
                    mToken = null;
                    mTokenGetTime = 0;
                    sendLoginFailMessage(callback, "model is null", 200401);
                    return;
                }
                if (!loginResultTaskBean.isSuccess()) {
                    if (loginResultTaskBean.getCode() != ShanYanConst.CODE_MOBILE_NOT_REGISTER) {
                        mToken = null;
                        mTokenGetTime = 0;
                    }
                    sendLoginFailMessage(callback, loginResultTaskBean.getMessage(), loginResultTaskBean.getCode());
                } else {
                    ResultMessage resultMessage = new ResultMessage();
                    resultMessage.setCode(loginResultTaskBean.getCode());
                    resultMessage.setMessage(loginResultTaskBean.getMessage());
                    // On success the result object is read without a null check, so the server
                    // must always send it.
                    resultMessage.setUserid(loginResultTaskBean.getResult().getUserid());
                    resultMessage.setTicket(loginResultTaskBean.getResult().getTicket());
                    resultMessage.setExpire(loginResultTaskBean.getResult().getExpire());
                    resultMessage.setPvcstatus(loginResultTaskBean.getResult().getPvcstatus());
                    ZenriTecLibSharePreference.saveTempTicket(loginResultTaskBean.getResult(), "1", "");
                    // When a pass ticket is present or newuser is above zero, the success code and
                    // message are replaced by 100001 and its ErrorCode text.
                    if (loginResultTaskBean.getResult().getPassticket() != null || loginResultTaskBean.getResult().getNewuser() > 0) {
                        if (loginResultTaskBean.getResult().getPassticket() != null) {
                            Global.currentPassTicket = loginResultTaskBean.getResult().getPassticket();
                            // The stored pass ticket is stamped with the current offset time at
                            // login.
                            Global.currentPassTicket.setLoginTimeStamp(Utils.getCurrentOffsetTimeStamp());
                        }
                        resultMessage.setCode(100001);
                        resultMessage.setMessage(ErrorCode.getErrorMsg(100001));
                    } else {
                        // Otherwise the global pass ticket is cleared, so one left by an earlier
                        // login does not carry over.
                        Global.currentPassTicket = null;
                    }
                    if (callback != null) {
                        callback.onSuccess(resultMessage);
                    }
                    // The token is cleared after success so it cannot be sent for a second login.
                    mToken = null;
                    mTokenGetTime = 0;
                }
            }
        });
        mSimLoginTask.executeAsy();
    }

    /**
     * Adds a fixed prefix to the result text and reports it with the given code; does nothing when
     * callback is null.
     */
    private void sendLoginFailMessage(final ZenriTecCallback callback, String result, int code) {
        FailMessage failMessage = new FailMessage();
        failMessage.setCode(code);
        failMessage.setMessage("闪验登录失败错误 result:" + result);
        if (callback != null) {
            callback.onFailure(failMessage);
        }
    }


}
