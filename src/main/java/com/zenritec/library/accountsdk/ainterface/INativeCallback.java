package com.zenritec.library.accountsdk.ainterface;

import com.zenritec.library.accountsdk.bean.FailMessage;
import com.zenritec.library.accountsdk.net.HttpTask;

/**
 * Unlike ZenriTecCallback, success hands over the raw HttpTask.
 */
public interface INativeCallback {

    /**
     * 成功回调。
     */
    void onSuccess(HttpTask httpTask);

    /**
     * 失败回调。
     */
    void onFailure(FailMessage failMessage);

}
