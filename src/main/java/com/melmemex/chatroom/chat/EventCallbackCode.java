package com.melmemex.chatroom.chat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description : 事件回调信息常量类
 */
@Retention(RetentionPolicy.SOURCE)
public @interface EventCallbackCode {

    /**
     * 用户token错误或未传
     */
    int USER_TOKEN_ERROR = 10;

    /**
     * 用户没有加入聊天室
     */
    int USER_NOT_JOIN_CHATROOM = 303;

}
