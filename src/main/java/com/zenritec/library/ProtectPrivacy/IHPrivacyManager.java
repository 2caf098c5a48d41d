/*
 * Decides when to show the privacy-policy description screen and launches the privacy screens
 * through the context held by AccountHelp. For a logged-in user, the status is fetched from the
 * server while it is still PVC_STATUS_INIT, and PVC_STATUS_UNCONFIRMED opens the dialog. For a
 * guest, the region is fetched first if it is empty. The newest policy version is then compared
 * with the version stored under that region key in the SP_CONFIRM_PRIVACY preferences.
 * showPrivacyDialog does nothing until showPrivacyPolicyIfNeeded has run, so that method must be
 * called first.
 */
package com.zenritec.library.ProtectPrivacy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.zenritec.library.ProtectPrivacy.ui.PrivacyActivity;
import com.zenritec.library.ProtectPrivacy.ui.PrivacyDescriptionActivity;
import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.Global;
import com.zenritec.library.accountsdk.ainterface.IHPrivacyProtocol;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.ainterface.InfoManagementCallback;
import com.zenritec.library.accountsdk.ainterface.RegionChangeNotify;
import com.zenritec.library.accountsdk.bean.FailMessage;
import com.zenritec.library.accountsdk.bean.IHAccountBean;
import com.zenritec.library.accountsdk.bean.PrivacyVersionTaskBean;
import com.zenritec.library.accountsdk.bean.UserPrivacyVersionTaskBean;
import com.zenritec.library.accountsdk.net.HttpTask;
import com.zenritec.library.accountsdk.task.GetNewestPrivacyVersionTask;
import com.zenritec.library.accountsdk.task.GetUserPrivacyVersionTask;
import com.zenritec.library.accountsdk.utils.L;
import com.zenritec.library.accountsdk.utils.ProfessionUtils;
import com.zenritec.library.accountsdk.utils.SPUtils;

public class IHPrivacyManager implements IHPrivacyProtocol{

    private final String TAG = this.getClass().getSimpleName();

    /**
     * Preference key used instead of Global.region when hasAgreedPolicy or
     * deletePrivacyConfirmRecordByChannel is asked about the domestic channel.
     */
    private final String REGION_DOMESTIC = "Domestic";

    /**
     * volatile is what makes the double-checked locking in getInstance work, because other threads
     * cannot see a half-built instance.
     */
    private static volatile IHPrivacyProtocol INSTANCE = null;

    /**
     * Set at the start of showPrivacyPolicyIfNeeded and never reset, so it gates every later
     * showPrivacyDialog call.
     */
    private boolean mHasChecked = false; //是否检查过隐私政策更新

    /**
     * -1 means not fetched yet. Only the guest path sets it, so on the logged-in path the
     * description screen receives -1 unless a guest check ran earlier.
     */
    private int mNewPvcVersion = -1; //最新隐私政策版本号

    /**
     * Starts equal to PVC_STATUS_INIT (-1), which makes the first logged-in check query the
     * server. It is changed by that query's result or by setPvcStatus.
     */
    private int mPvcStatus = -1; //用户的隐私政策状态

    /**
     * Kept in a field so the success callback can read getModel from the task that just finished.
     */
    GetNewestPrivacyVersionTask mGetNewestPrivacyVersionTask;

    GetUserPrivacyVersionTask mGetUserPrivacyVersionTask;

    /**
     * Only the callback from the latest showPrivacyCenterWithUserInfo call is kept.
     */
    private InfoManagementCallback mInfoManagementCallback;

    /**
     * Extra keys shared with the privacy activities that read them.
     */
    public static final String PARAM_USER_INFO = "user_info";
    public static final String PARAM_NEW_VERSION = "new_version";
    public static final String PARAM_IS_OVERSEA = "is_oversea";

    /**
     * The outer check skips the lock once the instance exists, and the inner check stops two
     * threads that both saw null from creating two instances.
     */
    public static IHPrivacyProtocol getInstance() {
        if(INSTANCE == null) {
            synchronized (IHPrivacyManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new IHPrivacyManager();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public String kidsPrivacyURL() {
        return "https://www.privacy-host.example/kids_privacy.html";
    }


    /**
     * Stores cb before starting PrivacyActivity so getInfoManagementCallback can return it.
     * FLAG_ACTIVITY_NEW_TASK lets the start work even when mContext is not an Activity.
     */
    @Override
    public void showPrivacyCenterWithUserInfo(String info, InfoManagementCallback cb) {
        mInfoManagementCallback = cb;
        Intent intent = new Intent(AccountHelp.getInstance().mContext, PrivacyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_USER_INFO, info);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AccountHelp.getInstance().mContext.startActivity(intent);
    }

    @Override
    public InfoManagementCallback getInfoManagementCallback() {
        return mInfoManagementCallback;
    }

    @Override
    public void showPrivacyPolicyIfNeeded() {
        L.i(TAG, "showPrivacyPolicyIfNeeded begin");
        mHasChecked = true;
        // A non-empty uid means a logged-in user, and an empty one means a guest.
        if(!TextUtils.isEmpty(AccountHelp.getInstance().getCurrentUid())) {
            L.i(TAG, "showPrivacyPolicyIfNeeded 登录用户");
            // The status is unknown, so it is fetched. On failure it stays INIT, and the next call
            // asks the server again.
            if(mPvcStatus == PrivacyConst.PVC_STATUS_INIT) {
                L.i(TAG, "showPrivacyPolicyIfNeeded PVC_STATUS_INIT");
                mGetUserPrivacyVersionTask = new GetUserPrivacyVersionTask(new INativeCallback() {
                    @Override
                    public void onSuccess(HttpTask task) {
                        L.i(TAG, "showPrivacyPolicyIfNeeded onSuccess result:" + task.toString());
                        UserPrivacyVersionTaskBean model = mGetUserPrivacyVersionTask.getModel();
                        if(model != null && model.getResult() != null) {
                            mPvcStatus = model.getResult().getPvcstatus();
                            // Only an unconfirmed status (0) opens the dialog. Confirmed (1) or
                            // any other value leaves the screen alone.
                            if(mPvcStatus == PrivacyConst.PVC_STATUS_UNCONFIRMED) {
                                showPrivacyDialog();
                            }
                        }
                    }

                    @Override
                    public void onFailure(FailMessage msg) {
                        Log.e(TAG, "GetUserPrivacyVersionTask fail:" + msg.getMessage());
                    }
                });
                mGetUserPrivacyVersionTask.executeAsy();
            } else if(mPvcStatus == PrivacyConst.PVC_STATUS_UNCONFIRMED) {
                showPrivacyDialog();
            }
        } else {
            L.i(TAG, "showPrivacyPolicyIfNeeded 游客");
            // A known region is checked at once. Otherwise the check waits until fetchRegion
            // reports a region.
            if (!TextUtils.isEmpty(Global.region)) {
                L.i(TAG, "showPrivacyPolicyIfNeeded region empty");
                checkGuestPrivacy();
            } else {
                L.i(TAG, "showPrivacyPolicyIfNeeded region fetchRegion");
                ProfessionUtils.fetchRegion(new RegionChangeNotify() {
                    @Override
                    public void regionChanged(String region) {
                        L.i(TAG, "showPrivacyPolicyIfNeeded region:"+region);
                        checkGuestPrivacy();
                    }
                });
            }
        }
    }

    @Override
    public void showPrivacyDialog() {
        L.i(TAG, "showPrivacyDialog mHasChecked:"+mHasChecked);
        if(mHasChecked) {
            // The policy type defaults to the global overseas flag. A logged-in account whose
            // channel type is not "2" overrides it with its own isAbroad value. Example: channel
            // "2" keeps Global.isOverseas, and channel "1" with isAbroad false sends false.
            boolean needCheckPolicy = Global.isOverseas.get();
            if (!TextUtils.isEmpty(AccountHelp.getInstance().getCurrentUid())) {
                IHAccountBean account = AccountHelp.getInstance().getCurrentAccount();
                if (account != null && !"2".equals(account.getChannelType())) {//用户登录的国服时候，弹出大陆隐私协议弹窗
                    needCheckPolicy = account.isAbroad();
                }
            }
            Intent intent = new Intent(AccountHelp.getInstance().mContext, PrivacyDescriptionActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(PARAM_NEW_VERSION, mNewPvcVersion);
            intent.putExtra(PARAM_IS_OVERSEA, needCheckPolicy);
            AccountHelp.getInstance().mContext.startActivity(intent);
        }
    }

    /**
     * 游客状态检查隐私协议是否显示
     */
    private void checkGuestPrivacy() {
        L.i(TAG, "checkGuestPrivacy mNewPvcVersion:"+mNewPvcVersion);
        // Only the first guest check makes a request. Later calls reuse the cached version.
        if(mNewPvcVersion == -1) { //获取最新隐私政策版本号
            L.i(TAG, "checkGuestPrivacy NewPvcVersion == -1");
            mGetNewestPrivacyVersionTask = new GetNewestPrivacyVersionTask(new INativeCallback() {
                @Override
                public void onSuccess(HttpTask task) {
                    L.i(TAG, "checkGuestPrivacy onSuccess:"+task.toString());
                    PrivacyVersionTaskBean model = mGetNewestPrivacyVersionTask.getModel();
                    if(model != null && model.getResult() != null) {
                        mNewPvcVersion = model.getResult().getPvcversion();
                        // Shows the dialog when the current region has no recorded confirmation,
                        // or when the newest version is higher than the recorded one. Example:
                        // recorded 3 and newest 4 shows it, while recorded 4 and newest 4 does
                        // not.
                        if (!SPUtils.getInstance(PrivacyConst.SP_CONFIRM_PRIVACY).contains(Global.region)) {
                            showPrivacyDialog();
                        } else if (mNewPvcVersion > SPUtils.getInstance(PrivacyConst.SP_CONFIRM_PRIVACY).getInt(Global.region)) {
                            showPrivacyDialog();
                        }
                    }
                }

                @Override
                public void onFailure(FailMessage msg) {
                    Log.e(TAG, "GetNewestPrivacyVersionTask fail:" + msg.getMessage());
                }
            });
            mGetNewestPrivacyVersionTask.executeAsy();
        } else {
            // Applies the same rule as the callback, using the cached newest version.
            if (!SPUtils.getInstance(PrivacyConst.SP_CONFIRM_PRIVACY).contains(Global.region)) {
                showPrivacyDialog();
            } else if (mNewPvcVersion > SPUtils.getInstance(PrivacyConst.SP_CONFIRM_PRIVACY).getInt(Global.region)) {
                showPrivacyDialog();
            }
        }
    }

    /**
     * 是否已展示过指定渠道的隐私协议
     */
    @Override
    public boolean hasAgreedPolicy(boolean isOversea) {
        // Only the presence of the key counts, whatever version is stored under it. An older
        // stored version still returns true.
        String region = isOversea ? Global.region:REGION_DOMESTIC;
        if (SPUtils.getInstance(PrivacyConst.SP_CONFIRM_PRIVACY).contains(region)) {
            return true;
        }
        return false;
    }

    /**
     * 删除指定渠道的隐私协议的阅读记录
     * @param isOversea true:国际渠道 false：国内渠道
     */
    @Override
    public void deletePrivacyConfirmRecordByChannel(boolean isOversea) {
        // After removal, a guest check in the same region finds no record and shows the dialog
        // again. A missing key leaves the preferences untouched.
        String region = isOversea ? Global.region:REGION_DOMESTIC;
        if (SPUtils.getInstance(PrivacyConst.SP_CONFIRM_PRIVACY).contains(region)) {
            SPUtils.getInstance(PrivacyConst.SP_CONFIRM_PRIVACY).remove(region);
        }
    }

    /**
     * 设置用户的隐私协议状态
     */
    @Override
    public void setPvcStatus(int PvcStatus) {
        // Setting PVC_STATUS_INIT makes the next showPrivacyPolicyIfNeeded query the server again.
        // Setting PVC_STATUS_CONFIRMED keeps the dialog from opening for a logged-in user.
        mPvcStatus = PvcStatus;
    }
}
