package com.zenritec.library.accountsdk.ainterface;

import com.zenritec.library.accountsdk.bean.FailMessage;
import com.zenritec.library.accountsdk.bean.ResultMessage;

/**
 * success,fail 回调
 */
public interface ZenriTecCallback {

    /**
     * 成功回调。
     */
    void onSuccess(ResultMessage result);

    /**
     * 失败回调。
     */
    void onFailure(FailMessage failMessage);

}
