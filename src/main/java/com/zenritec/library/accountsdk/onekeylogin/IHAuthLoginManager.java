package com.zenritec.library.accountsdk.onekeylogin;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.ZenriTecCallback;
import com.zenritec.library.accountsdk.bean.FailMessage;
import com.zenritec.library.accountsdk.bean.operation.AppInfoBean;

/**
 * Sign-in through another app of the account library: the host app hands an access token back
 * (ReceiveAccessTokenActivity). Without such an app on the device, authLogin fails.
 */
public class IHAuthLoginManager {
    private static final IHAuthLoginManager INSTANCE = new IHAuthLoginManager();

    private ZenriTecCallback zenriTecCallback;
    private ZenriTecAuthLoginCallback zenriTecAuthLoginCallback;
    private String authAccessToken;
    private int guestAppId;

    public static IHAuthLoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * The query string added to a benefit page URL: the app and this device.
     */
    public static String generateUrlParam(AppInfoBean.AppInfo info) {
        return "?appid=" + (info != null ? info.getAppid() : 0) + "&udid=" + AccountHelp.getInstance().getDeviceId();
    }

    /**
     * No host app answers here, so the callback is told that auth login is not available.
     */
    public void authLogin(ZenriTecCallback callback) {
        this.zenriTecCallback = callback;
        if (callback != null) {
            FailMessage failMessage = new FailMessage();
            failMessage.setCode(-1);
            failMessage.setMessage("auth login not supported");
            callback.onFailure(failMessage);
        }
    }

    public boolean isSupportAuthLogin() {
        return false;
    }

    /**
     * Called after a ticket is saved; nothing waits for auth login here.
     */
    public void checkAuthLogin() {
    }

    public void setAuthAccessToken(String accessToken) {
        this.authAccessToken = accessToken;
    }

    public String getAuthAccessToken() {
        return authAccessToken;
    }

    public void setAuthLoginListener(ZenriTecAuthLoginCallback callback) {
        this.zenriTecAuthLoginCallback = callback;
    }

    public ZenriTecAuthLoginCallback getZenriTecAuthLoginCallback() {
        return zenriTecAuthLoginCallback;
    }

    public ZenriTecCallback getZenriTecCallback() {
        return zenriTecCallback;
    }

    public void setGuestAppId(int guestAppId) {
        this.guestAppId = guestAppId;
    }

    public int getGuestAppId() {
        return guestAppId;
    }
}
