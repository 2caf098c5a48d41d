package com.zenritec.library.accountsdk.ainterface.fetch;

import com.zenritec.library.accountsdk.bean.FailMessage;

/**
 * A request reports through onSuccess with the raw response string, or through onFailure with a
 * FailMessage.
 */
public interface IHNetworkFetchCallback {
    /**
     * 网络请求结束，数据解析成功后回调
     * @param data 返回的数据
     * */
    public void onSuccess(String data);


    /**
     * 网络请求，数据解析失败后回调
     * @param failMessage 错误信息，
     * */
    public void onFailure(FailMessage failMessage);
}
