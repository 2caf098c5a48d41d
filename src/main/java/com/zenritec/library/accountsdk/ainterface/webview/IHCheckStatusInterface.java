package com.zenritec.library.accountsdk.ainterface.webview;

/**
 * Passes a check result back to the page; callback names the js function to invoke.
 */
public interface IHCheckStatusInterface {
    /**
    * h5=>APP 返回值的方式，本次操作的状态
    * @param status 本次检测是否成功
    * @param eventName 本次需要检测的 操作名称
    * @param callback js 需要的回调方法
    * */
    void eventStatus(boolean status, String eventName, String callback);

}
