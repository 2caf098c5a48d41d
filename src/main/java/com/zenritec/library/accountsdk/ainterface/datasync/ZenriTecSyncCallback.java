package com.zenritec.library.accountsdk.ainterface.datasync;

import com.zenritec.library.accountsdk.bean.FailMessage;

import java.util.Map;

/**
 * 数据同步回调
 */
public interface ZenriTecSyncCallback {
    /**
     * 成功回调
     *
     * @param dataMap
     */
    void onSuccess(Map dataMap, String timeStamp, int code);

    /**
     * 失败
     *
     * @param failMessage
     */
    void onFailure(FailMessage failMessage);
}
