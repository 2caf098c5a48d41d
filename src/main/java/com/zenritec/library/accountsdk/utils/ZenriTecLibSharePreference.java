/*
 * Stores login state in three SharedPreferences files: a pending account written after a login
 * response, the confirmed current account, and a comma-separated list of recently used mobiles. A
 * login goes through saveTempTicket (pending file, Global.isLogin 0) and then appFinishLogin,
 * which reads the pending account back through getAccount and promotes it with saveAccount
 * (current file, Global.isLogin 1, pending file cleared). getAccount reads either account file
 * with the same key names. Every method needs AccountHelp's context and reports failure by
 * returning false, null or "" rather than throwing.
 */
package com.zenritec.library.accountsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.Global;
import com.zenritec.library.accountsdk.bean.IHAccountBean;
import com.zenritec.library.accountsdk.bean.LoginResultTaskBean;
import com.zenritec.library.accountsdk.modular.privacy.RealPrivacyApi;
import com.zenritec.library.accountsdk.onekeylogin.IHAuthLoginManager;

public class
ZenriTecLibSharePreference {

    /**
     * Preference file names; IHUMANACCOUNT also serves as the log tag.
     */
    private final static String IHUMANACCOUNT = "zenritec_account";
    private final static String IHUMANACCOUNT_TMP = "zenritec_account_tmp";
    private final static String IHUMANRECENTMOBILE = "zenritec_recent_mobile";

    /**
     * Keys shared by the current and pending files, so getAccount can read either one.
     */
    private final static String userid_name = "userid";
    private final static String moblle_name = "current_mobile";
    private final static String user_email = "current_email";
    private final static String ticket_name = "ticket";
    private final static String expire_name = "expire";
    private final static String channel_name = "channel";
    private final static String mobile_list = "mobile";
    private final static String pvc_status = "pvc_status";

    private final static String third_extra_info_refresh_token_name = "ei_refresh_token";
    private final static String third_extra_info_expires_in_name = "ei_expires_in";
    private final static String third_extra_info_create_time_name = "ei_create_time";
    private final static String third_extra_info_unionid_name = "ei_unionid";
    private final static String third_extra_info_scope_name = "ei_scope";
    private final static String third_extra_info_openid_name = "ei_openid";
    private final static String third_extra_info_access_token_name = "ei_access_token";

    /**
     * The same string is used by isInstalled and saveInstalled as both the file name and the key
     * inside it.
     */
    final static String APPINSTALLED = "appInstalled";
    final static String APPINSTALLEDTAG = "appInstalledTag";

    /**
     * Writes every field with commit, so the data is on disk before login is marked active, then
     * clears the pending file and asks the one-key login manager to re-check. Only one of mobile
     * or email is written, email when non-empty, and the other key keeps whatever the file already
     * held. pvc_status is not written, so reading this file back yields the default of 1.
     */
    public static boolean saveAccount(IHAccountBean accountBean) {
        if (AccountHelp.getInstance().mContext == null || accountBean == null) {
            L.i(IHUMANACCOUNT, "save ticket error context or ticket is null");
            return false;
        }
        try {
            SharedPreferences sharedPreferences = AccountHelp.getInstance().mContext.getSharedPreferences(IHUMANACCOUNT, Context.MODE_PRIVATE);
            if (sharedPreferences == null) {
                L.i(IHUMANACCOUNT, "save ticket error sharedPreferences is null");
                return false;
            }
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(ticket_name, accountBean.getTicket());
            editor.putString(userid_name, accountBean.getUserid());
            editor.putString(expire_name, String.valueOf(accountBean.getExpire()));

            String key = moblle_name;
            String value = accountBean.getMobile();
            if (!TextUtils.isEmpty(accountBean.getEmail())) {
                key = user_email;
                value = accountBean.getEmail();
            }

            editor.putString(key, value);
            editor.putString(channel_name, accountBean.getChannelType());
            editor.putString(third_extra_info_refresh_token_name, accountBean.getThirdExtraInfo_refreshToken());
            editor.putInt(third_extra_info_expires_in_name, accountBean.getThirdExtraInfo_expiresIn());
            editor.putInt(third_extra_info_create_time_name, accountBean.getThirdExtraInfo_createTime());
            editor.putString(third_extra_info_unionid_name, accountBean.getThirdExtraInfo_unionid());
            editor.putString(third_extra_info_scope_name, accountBean.getThirdExtraInfo_scope());
            editor.putString(third_extra_info_openid_name, accountBean.getThirdExtraInfo_openid());
            editor.putString(third_extra_info_access_token_name, accountBean.getThirdExtraInfo_accessToken());
            editor.commit();
            Global.isLogin.set(1);
            deleteTmpAccount();

            IHAuthLoginManager.getInstance().checkAuthLogin();

            return true;
        } catch (Exception e) {
            L.i(IHUMANACCOUNT, "save ticket error:" + e.toString());
            return false;
        }
    }

    /**
     * Returns true at once when already logged in; otherwise promotes a pending account if one
     * exists, and false when none does. A pending pvc status of 0 shows the privacy dialog before
     * the account is saved.
     */
    public synchronized static boolean appFinishLogin() {
        if (AccountHelp.getInstance().isLogin()) {
            return true;
        }
        IHAccountBean accountBean = getAccount(IHUMANACCOUNT_TMP);
        if (accountBean != null) {
            if (accountBean.getPvcStatus() == 0) {
                RealPrivacyApi.getPrivacyEngine().showPrivacyDialog();
            }
            return saveAccount(accountBean);
        }
        return false;

    }

    /**
     * Stores a login response as the pending account and sets Global.isLogin to 0 until
     * appFinishLogin promotes it.
     */
    public static boolean saveTempTicket(LoginResultTaskBean.Result result, String channelType, String mobile) {
        if (AccountHelp.getInstance().mContext == null || result == null) {
            L.i(IHUMANACCOUNT, "save ticket error context or ticket is null");
            return false;
        }
        try {
            SharedPreferences sharedPreferences = AccountHelp.getInstance().mContext.getSharedPreferences(IHUMANACCOUNT_TMP, Context.MODE_PRIVATE);
            if (sharedPreferences == null) {
                L.i(IHUMANACCOUNT, "save ticket error sharedPreferences is null");
                return false;
            }
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(ticket_name, result.getTicket());
            editor.putString(userid_name, result.getUserid());
            // pvc_status is written only to the pending file; appFinishLogin reads it to decide on
            // the privacy dialog.
            editor.putInt(pvc_status, result.getPvcstatus());
            editor.putString(expire_name, String.valueOf(result.getExpire()));

            String key = moblle_name;
            String value = mobile;
            // Channel "8" files the mobile argument under the email key, so getAccount returns it
            // as the email.
            if (!TextUtils.isEmpty(channelType) && channelType.equals("8")) {
                key = user_email;
            }
            editor.putString(key, value);
            editor.putString(channel_name, channelType);

            LoginResultTaskBean.ExtraInfo extraInfo = result.getThirdExtraInfo();
            // A missing extra-info block is replaced by a default object so the puts below still
            // write a value for every key.
            if (extraInfo == null) {
                extraInfo = new LoginResultTaskBean.ExtraInfo();
            }
            editor.putString(third_extra_info_refresh_token_name, extraInfo.getRefreshToken());
            editor.putInt(third_extra_info_expires_in_name, extraInfo.getExpiresIn());
            editor.putInt(third_extra_info_create_time_name, extraInfo.getCreateTime());
            editor.putString(third_extra_info_unionid_name, extraInfo.getUnionid());
            editor.putString(third_extra_info_scope_name, extraInfo.getScope());
            editor.putString(third_extra_info_openid_name, extraInfo.getOpenid());
            editor.putString(third_extra_info_access_token_name, extraInfo.agreeAuthLogin());

            editor.commit();

            Global.isLogin.set(0);
            return true;
        } catch (Exception e) {
            L.i(IHUMANACCOUNT, "save ticket error:" + e.toString());
            return false;
        }
    }


    /**
     * The ticket key decides whether an account exists; a file without it returns null even if
     * other keys are present. Missing keys fall back to defaults (userid "-1", expire 0, pvc
     * status 1, third-party ints -1). A non-numeric expire string makes Integer.valueOf throw, and
     * the catch turns that into null.
     */
    public synchronized static IHAccountBean getAccount(String accountName) {
        if (AccountHelp.getInstance().mContext != null) {
            try {
                SharedPreferences sharedPreferences = AccountHelp.getInstance().mContext.getSharedPreferences(accountName, Context.MODE_PRIVATE);
                if (sharedPreferences == null) {
                    L.i(IHUMANACCOUNT, "load ticket error sharedPreferences is null");
                    return null;
                }

                if (sharedPreferences.contains(ticket_name)) {
                    IHAccountBean tikcet = new IHAccountBean();
                    tikcet.setTicket(sharedPreferences.getString(ticket_name, ""));
                    tikcet.setUserid(sharedPreferences.getString(userid_name, "-1"));
                    tikcet.setExpire(Integer.valueOf(sharedPreferences.getString(expire_name, "0")));
                    tikcet.setChannelType(sharedPreferences.getString(channel_name, ""));
                    tikcet.setMobile(sharedPreferences.getString(moblle_name, ""));
                    tikcet.setEmail(sharedPreferences.getString(user_email, ""));
                    tikcet.setPvcStatus(sharedPreferences.getInt(pvc_status,1));

                    tikcet.setThirdExtraInfo_refreshToken(sharedPreferences.getString(third_extra_info_refresh_token_name, ""));
                    tikcet.setThirdExtraInfo_expiresIn(sharedPreferences.getInt(third_extra_info_expires_in_name, -1));
                    tikcet.setThirdExtraInfo_createTime(sharedPreferences.getInt(third_extra_info_create_time_name, -1));
                    tikcet.setThirdExtraInfo_unionid(sharedPreferences.getString(third_extra_info_unionid_name, ""));
                    tikcet.setThirdExtraInfo_scope(sharedPreferences.getString(third_extra_info_scope_name, ""));
                    tikcet.setThirdExtraInfo_openid(sharedPreferences.getString(third_extra_info_openid_name, ""));
                    tikcet.setThirdExtraInfo_accessToken(sharedPreferences.getString(third_extra_info_access_token_name, ""));
                    return tikcet;
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Reads the confirmed account only; a pending one from saveTempTicket is not visible here.
     */
    public synchronized static IHAccountBean getCurrentAccount() {
        return getAccount(IHUMANACCOUNT);
    }

    /**
     * Clears every key in the current-account file with a synchronous commit; Global.isLogin is
     * not changed here.
     */
    public static void deleteCurrentAccount() {
        try {
            if (AccountHelp.getInstance().mContext != null) {
                SharedPreferences sharedPreferences = AccountHelp.getInstance().mContext.getSharedPreferences(IHUMANACCOUNT, Context.MODE_PRIVATE);
                sharedPreferences.edit().clear().commit();
            }
        } catch (Exception e) {
        }
    }

    public static void deleteTmpAccount() {
        try {
            if (AccountHelp.getInstance().mContext != null) {
                SharedPreferences sharedPreferences = AccountHelp.getInstance().mContext.getSharedPreferences(IHUMANACCOUNT_TMP, Context.MODE_PRIVATE);
                sharedPreferences.edit().clear().commit();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Prepends mob to the stored list, e.g. "222,111" plus "333" becomes "333,222,111". The
     * duplicate check is a substring test on the whole string, so with "13800001111" stored,
     * saving "1380000" returns true without adding it. The list has no size limit.
     */
    public static boolean saveRecentMobile(String mob) {
        if (AccountHelp.getInstance().mContext == null || TextUtils.isEmpty(mob)) {
            L.i(IHUMANACCOUNT, "save mobile error context or ticket is null");
            return false;
        }
        try {
            SharedPreferences sharedPreferences = AccountHelp.getInstance().mContext.getSharedPreferences(IHUMANRECENTMOBILE, Context.MODE_PRIVATE);
            if (sharedPreferences == null) {
                L.i(IHUMANACCOUNT, "save mobile error sharedPreferences is null");
                return false;
            }
            String mobile_recent = sharedPreferences.getString(mobile_list, "");
            if (!TextUtils.isEmpty(mobile_recent)) {
                if (mobile_recent.contains(mob)) {
                    return true;
                }
                mob = mob + "," + mobile_recent;
            }
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(mobile_list, mob);
            editor.commit();
            return true;
        } catch (Exception e) {
            L.i(IHUMANACCOUNT, "save mobile error:" + e.toString());
            return false;
        }
    }

    /**
     * Returns the stored list split on commas, newest first, or null when nothing is stored, the
     * context is missing or reading fails.
     */
    public static String[] getRecentMobile() {
        if (AccountHelp.getInstance().mContext == null) {
            return null;
        }
        try {

            SharedPreferences sharedPreferences = AccountHelp.getInstance().mContext.getSharedPreferences(IHUMANRECENTMOBILE, Context.MODE_PRIVATE);
            if (sharedPreferences == null) {
                L.i(IHUMANACCOUNT, "load ticket error sharedPreferences is null");
                return null;
            }
            String mobile_recent = sharedPreferences.getString(mobile_list, "");
            if (TextUtils.isEmpty(mobile_recent)) {
                return null;
            } else {
                return mobile_recent.split(",");

            }

        } catch (Exception e) {

        }
        return null;
    }

    /**
     * firstInstallTime is in milliseconds; dividing by 1000 gives seconds, which fit an int. A
     * non-positive result or a lookup failure gives "".
     */
    public static String installTag() {
        if (AccountHelp.getInstance().mContext != null) {
            try {
                PackageInfo sInfo = AccountHelp.getInstance().mContext.getPackageManager().getPackageInfo(AccountHelp.getInstance().mContext.getPackageName(), 0);
                int tag = (int) (sInfo.firstInstallTime / 1000);
                if (tag > 0) {
                    return String.valueOf(tag);
                }
            } catch (Exception e) {
            }
        }

        return "";
    }

    /**
     * Returns false for a missing context, a missing key or an error.
     */
    public static boolean isInstalled() {

        if (AccountHelp.getInstance().mContext != null) {
            try {
                SharedPreferences sharedPreferences = AccountHelp.getInstance().mContext.getSharedPreferences(APPINSTALLED, Context.MODE_PRIVATE);
                if (sharedPreferences == null) {
                    return false;
                }
                return sharedPreferences.getBoolean(APPINSTALLED, false);
            } catch (Exception e) {

            }
        }
        return false;
    }


    /**
     * Sets the flag that isInstalled reads; nothing in this class resets it.
     */
    public static boolean saveInstalled() {
        if (AccountHelp.getInstance().mContext != null) {
            try {
                SharedPreferences sharedPreferences = AccountHelp.getInstance().mContext.getSharedPreferences(APPINSTALLED, Context.MODE_PRIVATE);
                if (sharedPreferences == null) {
                    return false;
                }
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean(APPINSTALLED, true);
                editor.commit();
                return true;

            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }


}
