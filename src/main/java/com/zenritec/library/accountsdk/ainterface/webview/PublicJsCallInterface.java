/*
 * Declares what JavaScript may call in the app: going to login, opening URLs or mini programs,
 * reporting a gift result, and reading device, app, channel, user and install details.
 */
package com.zenritec.library.accountsdk.ainterface.webview;

public interface PublicJsCallInterface {
    /**
     * js 调用APP跳转到登录
     * */
    public boolean  gotoLogin();

    public String getDeviceId();

    public String getAppVersion();

    public String getAppId();

    public String getChannel();

    public String getUid();

    public int isWechatInstalled();

    public void openURL(String url, int orientation, String title);

    public boolean openMiniProgram(String username, String path, String type);

    /**
     * js 调用APP，js告知支付结果
     * eventStr 事件流水
     * */
    public boolean reportGiftResult(boolean success, String eventStr, String message);
}
