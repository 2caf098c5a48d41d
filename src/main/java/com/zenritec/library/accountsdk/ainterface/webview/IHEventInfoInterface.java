package com.zenritec.library.accountsdk.ainterface.webview;

/**
 * Requests info for an event; callback names the js function that receives the reply.
 */
public interface IHEventInfoInterface {
    /**
     * h5=>APP 返回值的方式，本次操作的状态
     *
     * @param eventName 本次需要检测的 操作名称
     * @param callback  js 需要的回调方法
     */
    void eventInfo(String eventName, String callback);
}
