/*
 * Source-retained int codes for received message types; only the compile-time constant values
 * survive compilation, not the annotation.
 */
package com.melmemex.chatroom.websocket.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description : 接收的消息类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ReceiveMessageType {
    int MESSAGE_TYPE_ACK = 1;
    int MESSAGE_TYPE_BROADCAST = 2;

    int MESSAGE_TYPE_SEND_ACK = 10007;
}
