/*
 * Base class for data handlers. Its helper reports an empty response to a callback as a failure
 * with code -100, and does nothing when the callback is null.
 */
package com.zenritec.library.accountsdk;

import com.zenritec.library.accountsdk.ainterface.ZenriTecCallback;
import com.zenritec.library.accountsdk.bean.FailMessage;

/**
 * 基本的数据处理类
 *
 * */
public class BaseReal {

    protected void dataEmptyCallBack(ZenriTecCallback callback) {
        if(callback != null) {
            FailMessage failMessage = new FailMessage();
            failMessage.setCode(-100);
            failMessage.setMessage("返回信息为null");
            if(callback != null) {
                callback.onFailure(failMessage);
            }
        }
    }

}
