/*
 * Keeps one shared instance holding the latest recommendation-select callback and a close
 * callback, so other code can fetch them later. Each time the select callback is set, count goes
 * up, so a clear that follows several sets keeps the newest callback once instead of dropping it.
 */
package com.zenritec.library.accountsdk.modular.operation;

import com.zenritec.library.accountsdk.ainterface.IHRecommendCloseCallback;
import com.zenritec.library.accountsdk.ainterface.IHSelectRecommendCallback;

/**
 * 承载native回调到h5 的事件，只记录最后一次
 */
public class OperationBridgeCall {
    private IHSelectRecommendCallback selectRecommendCallback;
    private IHRecommendCloseCallback closeCallback;
    int count;

    public static OperationBridgeCall getInstance() {
        return SingletonHolder.instance;
    }

    public void clearCallBack() {
        // Example: two setOperationBridge calls give count 2. The first clear only lowers count to
        // 1 and keeps the callback. The second clear nulls it and resets count to 0.
        if (count > 1) {
            count = 1;
            return;
        }
        selectRecommendCallback = null;
        count = 0;
    }

    public void clearCloseCallback(){
        closeCallback =null;
    }

    public IHRecommendCloseCallback getCloseCallback() {
        return closeCallback;
    }

    public void setCloseCallback(IHRecommendCloseCallback closeCallback) {
        this.closeCallback = closeCallback;
    }


    public IHSelectRecommendCallback getOperationBridge() {
        return selectRecommendCallback;
    }

    public void setOperationBridge(IHSelectRecommendCallback callback) {
        selectRecommendCallback = callback;
        count++;
    }

    private static class SingletonHolder {
        public static OperationBridgeCall instance = new OperationBridgeCall();
    }
}
