/*
 * Runs a blocking login: it starts the login screen through ActionTransfor, parks the current
 * thread until LoginActionCallback reports back, then reads the account from the returned bundle.
 * Depending on whether an account came back and on the result code, it either saves the account
 * and sends success reports, or clears both service tokens and reports a cancel or a failure. It
 * ends by clearing the touch flag and passing the code and the account to
 * SDKAccountUtil.onLoginFinished.
 */
package com.xiaomi.gamecenter.appjoint.utils;

import android.app.Activity;

import com.wali.gamecenter.report.ReportType;
import com.xiaomi.gamecenter.appjoint.MiCommplatform;
import com.xiaomi.gamecenter.appjoint.entry.MiAccountInfo;
import com.xiaomi.gamecenter.appjoint.log.Logger;
import com.xiaomi.gamecenter.appjoint.protocol.ServiceToken;
import com.xiaomi.gamecenter.appjoint.ui.ActionTransfor;
import com.xiaomi.gamecenter.appjoint.ui.MiClassKey;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

import reporting.ReportInfoFactory;

public final class LoginResultTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final int loginType;
    public final Activity activity;

    public LoginResultTask(int loginType, Activity activity) {
        this.loginType = loginType;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1436, new Class[0], Void.TYPE).isSupported) {
            // Element 0 is the done flag, and the array is also the monitor; the callback sets the
            // flag to 1 after it fills this same action object.
            byte[] waitLock = new byte[1];
            ActionTransfor.DataAction action = new ActionTransfor.DataAction();
            action.bundle.putInt("miLoginType", this.loginType);
            Logger.debug(Logger.loginTag, "start MiClassKey.KEY_LOGIN");
            ActionTransfor.transfer(this.activity, MiClassKey.KEY_LOGIN, action, new LoginActionCallback(this, action, waitLock));
            // blocks until the login callback notifies the lock
            synchronized (waitLock) {
                try {
                    // Looping on the flag covers spurious wake-ups and a callback that fired
                    // before the wait began; an exception such as an interrupt leaves the loop,
                    // and the task goes on with whatever the action holds.
                    while (waitLock[0] == 0) {
                        waitLock.wait();
                    }
                } catch (Exception e) {
                }
            }

            Logger.debug(Logger.loginTag, "MiClassKey.KEY_LOGIN back with " + action.resultCode);
            MiAccountInfo accountInfo = (MiAccountInfo) action.bundle.getParcelable("account");
            // Bundle.getInt gives 0 when accountType is absent.
            int accountType = action.bundle.getInt("accountType");
            // The null check comes first, so a missing account counts as a failure even when the
            // code is -3007 or -3006.
            if (accountInfo == null) {
                ServiceToken.clear(AccountType.AccountType_App);
                ServiceToken.clear(AccountType.AccountType_MI);
                OneTrackReporter.reportLegacyEvent("nlogin_use_oauth_failed_infoempty", "login");
                ReporterUtils.getInstance().xmsdkReport(2047, ReportType.LOGIN);
            } else if (action.resultCode == -3007) {
                Logger.error(Logger.defaultTag, "pkgName:" + this.activity.getPackageName() + ",code:" + action.resultCode);
                OneTrackReporter.reportLegacy("nlogin_success", "login", accountType + "|" + accountInfo.getUid(), null);
                OneTrackReporter.reportLegacyEvent("nlogin_use_oauth_end", "login");
                ReporterUtils.FastXmsdkReport(this.activity, 20, accountInfo.getUid(), true);
                ReporterUtils.getInstance().report(ReportInfoFactory.newBuilder("").type(ReportType.LOGIN).accountType(String.valueOf(accountType)).extra(String.valueOf(accountType)).build());
                ReporterUtils.getInstance().xmsdkReport(2045, ReportType.LOGIN);
                ReporterUtils.getInstance().xmsdkReportOpenId(accountInfo.getUid());
                MiCommplatform.getInstance().getMiAppInfo().setAccount(accountInfo);
            } else if (action.resultCode == -3006) {
                ServiceToken.clear(AccountType.AccountType_App);
                ServiceToken.clear(AccountType.AccountType_MI);
                OneTrackReporter.reportLegacyEvent("nlogin_cancel", "login");
                ReporterUtils.getInstance().xmsdkReport(2048, ReportType.LOGIN);
                ReporterUtils.getInstance().xmsdkReport(10, ReportType.LOGIN);
            } else {
                ServiceToken.clear(AccountType.AccountType_App);
                ServiceToken.clear(AccountType.AccountType_MI);
                OneTrackReporter.reportLegacyEvent("nlogin_use_oauth_failed", "login");
                ReporterUtils.getInstance().xmsdkReport(2046, ReportType.LOGIN);
            }

            // Runs on every path once the result has been handled.
            MiCommplatform.getInstance().setTouch(false);
            String tag = "MIO-LoginInfo";
            String message;
            if (accountInfo == null) {
                message = "Login failed: MiAccountInfo is null";
            } else {
                message = "Login success";
            }

            Logger.error(tag, message);
            // The raw result code and the account, which may be null, go to onLoginFinished
            // whichever branch ran.
            SDKAccountUtil.onLoginFinished(action.resultCode, accountInfo);
        }
    }
}
