/*
 * Singleton implementation of the benefit interface, reached through getInstance. checkUserBenefit
 * needs a current user id and a non-empty Global.ihAppInfo, and otherwise answers the callback
 * with null at once. When both are present it runs GetUserBenefitTask asynchronously; on success
 * it rebuilds mBenefitBeans, a map from app id to benefit, and passes it to the callback, and on
 * failure it passes null. showBenefitCenter picks the release or test benefit URL by
 * Global.CURRENT_ENUM, builds the request URL through GetUserBenefitCenterTask and opens it in a
 * web view.
 */
package com.zenritec.library.accountsdk.benefit;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.Global;
import com.zenritec.library.accountsdk.OperationHelp;
import com.zenritec.recite.R;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.ainterface.webview.IHJsJumpCallback;
import com.zenritec.library.accountsdk.bean.FailMessage;
import com.zenritec.library.accountsdk.bean.environment.NS_ENUM;
import com.zenritec.library.accountsdk.net.HttpTask;
import com.zenritec.library.accountsdk.onekeylogin.ZenriTecBenefitCallback;
import com.zenritec.library.accountsdk.onekeylogin.bean.BenefitBean;
import com.zenritec.library.accountsdk.onekeylogin.task.GetBenefitTaskBean;
import com.zenritec.library.accountsdk.onekeylogin.task.GetLoginBenefitTask;
import com.zenritec.library.accountsdk.onekeylogin.task.GetUniondidBenefitTask;
import com.zenritec.library.accountsdk.onekeylogin.task.GetUserBenefitCenterTask;
import com.zenritec.library.accountsdk.onekeylogin.task.GetUserBenefitTask;
import com.zenritec.library.accountsdk.utils.L;

import java.util.HashMap;
import java.util.Map;

public class IHBenefitManager implements IHBenefitInterface {

    /**
     * Public key string that other code can use to refer to benefit data.
     */
    public final static String PARAM_BENEFIT = "param_benefit";
    /**
     * Type code of a VIP benefit; a response counts only when its first entry has this type.
     */
    public final static int BENEFIT_TYPE_VIP = 1;
    private final String TAG = IHBenefitManager.class.getSimpleName();
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile IHBenefitInterface INSTANCE;
    private GetLoginBenefitTask mGetLoginBenefitTask;
    private IHCollectBenefitCallback mIHCollectBenefitCallback;
    /**
     * Latest benefits keyed by app id; set to null at the start of each successful response and
     * rebuilt only for a VIP result.
     */
    private Map<Integer, BenefitBean> mBenefitBeans;
    private GetUserBenefitTask mGetUserBenefitTask;
    private GetUniondidBenefitTask mGetUdidBenefitTask;

    /**
     * The first null check skips locking once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from each creating one.
     */
    public static IHBenefitInterface getInstance() {
        if (INSTANCE == null) {
            synchronized (IHBenefitManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new IHBenefitManager();
                }

            }
        }
        return INSTANCE;
    }

    @Override
    public void checkUserBenefit(final ZenriTecBenefitCallback callback) {
        // Without a user id or app info there is nothing to ask the server, so the callback gets
        // null without a request.
        if (TextUtils.isEmpty(AccountHelp.getInstance().getCurrentUid())
                || Global.ihAppInfo == null
                || Global.ihAppInfo.size() == 0) {
            if(callback != null) {
                callback.getBenefit(null);
            }
        } else {
            // A one-slot array lets the anonymous callback reach the task object, which does not
            // exist yet when the callback is built.
            final GetUserBenefitTask[] ownTask = new GetUserBenefitTask[1];
            mGetUserBenefitTask = new GetUserBenefitTask(new INativeCallback() {
                @Override
                public void onFailure(FailMessage failMessage) {
                    L.i(TAG, "GetUserBenefitTask fail:" + failMessage.getMessage());
                    if(callback != null) {
                        callback.getBenefit(null);
                    }
                }

                @Override
                public void onSuccess(HttpTask task) {
                    L.i(TAG, "GetUserBenefitTask onSuccess:" + task.toString());
                    // Reads the parsed response from the task this callback was created for.
                    GetBenefitTaskBean getBenefitTaskBean = ownTask[0].getModel();
                    // Clearing first means a response without usable benefits reports null rather
                    // than a stale map.
                    mBenefitBeans = null;
                    if (getBenefitTaskBean != null
                            && getBenefitTaskBean.getResult() != null
                            && getBenefitTaskBean.getResult().getBenefit() != null) {
                        BenefitBean[] benefitBeans = getBenefitTaskBean.getResult().getBenefit();
                        // The map is rebuilt only when the first benefit is the VIP type.
                        // Otherwise mBenefitBeans stays null, and the callback receives that.
                        if (benefitBeans != null && benefitBeans.length > 0
                                && benefitBeans[0].getType() == BENEFIT_TYPE_VIP) {
                            mBenefitBeans = new HashMap<>();
                            for (BenefitBean bean : benefitBeans) {
                                // Entries sharing an app id overwrite each other, so the last one
                                // in the array wins.
                                mBenefitBeans.put(bean.getAppid(), bean);
                            }
                        }
                    }
                    if(callback != null) {
                        callback.getBenefit(mBenefitBeans);
                    }
                }
            });
            // The slot must be filled before executeAsy starts the request, or onSuccess would
            // read a null task.
            ownTask[0] = mGetUserBenefitTask;
            mGetUserBenefitTask.executeAsy();
        }
    }

    @Override
    public void showBenefitCenter(@NonNull Context context, @NonNull String jumpDesc){
        // With no environment chosen there is no way to pick a URL, so the call does nothing.
        if(Global.CURRENT_ENUM == null) {
            return;
        }
        Resources resources = context.getResources();
        // Production uses the release_benefit string; every other environment uses test_benefit.
        String serviceUrl = resources.getString(
                Global.CURRENT_ENUM == NS_ENUM.IHEnvironmentTypeProduction ?
                        R.string.release_benefit : R.string.test_benefit);
        GetUserBenefitCenterTask userBenefitCenterTask = new GetUserBenefitCenterTask(serviceUrl, jumpDesc);
        // The installed web callback has empty handlers: handleURL returns null and the other two
        // methods do nothing.
        OperationHelp.getInstance().setIHWebCallback(new IHJsJumpCallback() {
            @Override
            public Map handleURL(String urlStr) {
                return null;
            }

            @Override
            public void gotoLogin() {

            }

            @Override
            public void reportGiftResult(final Activity paramActivity, boolean paramBoolean, final String paramString1, String paramString2) {

            }
        });
        // The page title comes from the benefit_center string resource.
        OperationHelp.getInstance().showWebView(context, userBenefitCenterTask.getRequestUrl(),
                resources.getString(R.string.benefit_center), 0);
    }

}
