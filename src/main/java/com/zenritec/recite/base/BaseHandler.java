/*
 * A Handler that holds its owner only weakly and forwards each message to a settable callback. It
 * does nothing once the owner is collected or while no callback is set.
 */
package com.zenritec.recite.base;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * @desc Handler基类，避免内存泄露
 */
public class BaseHandler<T> extends Handler {

    /**
     * Weak, so a queued message does not keep the owner alive.
     */
    WeakReference<T> weakRef;

    private MessageCallback callBack;

    public interface MessageCallback{
        void onMessage(Message msg);
    }

    /**
     * T：外部类实体对象引用
     */
    public BaseHandler(T t) {
        weakRef = new WeakReference<>(t);
    }

    /**
     * 需要处理消息的回调
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Messages handled before setBaseHandlerCallBack is called are dropped, not replayed.
        if (weakRef.get() != null && callBack != null){
            callBack.onMessage(msg);
        }
    }

    /**
     * 设置Handler消息回调
     */
    public void setBaseHandlerCallBack(MessageCallback callBack){
        this.callBack = callBack;
    }
}
