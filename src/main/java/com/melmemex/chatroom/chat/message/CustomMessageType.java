/*
 * Source-retained int constants naming the message types the chat room sends; the values 1 to 5
 * and those from 10001 up form two separate numeric ranges.
 */
package com.melmemex.chatroom.chat.message;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description : 聊天室发送的信息类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CustomMessageType {
    int MESSAGE_TYPE_SEND_TEXT = 1;

    int MESSAGE_TYPE_CLICK_LIKE = 2;

    int MESSAGE_TYPE_USER_JOIN = 3;

    int MESSAGE_TYPE_USER_QUIT = 4;

    int MESSAGE_TYPE_SEND_GIFT = 5;

    int MESSAGE_TYPE_STATISTICS_DATA = 10001;

    int MESSAGE_TYPE_ROLE_CHANGE = 10002;

    int MESSAGE_TYPE_LIVE_STATUS = 10003;

    int MESSAGE_TYPE_CHAT_MUTE = 10004;
}
