package com.zenritec.library.accountsdk.ainterface.webview;

import android.app.Activity;

import java.util.Map;

/**
 * App-side handlers for page requests: open login, process a url or event string, and report gift
 * payment results to the front end.
 */
public interface IHJsJumpCallback {
    public void gotoLogin();

    /**
     *
     * @param eventContent 需要js 启动的参数，url/或者event参数
     * @return Map 处理结果
     * */
    public Map handleURL(String eventContent);

    /**
     * 上报支付结果给前端
     * @param success 是否成功
     * @param eventStr 事件流水
     * @param message 支付结果
     * @param activity context来源
     * */
    public void reportGiftResult(Activity activity , boolean success, String eventStr, String message);
}
