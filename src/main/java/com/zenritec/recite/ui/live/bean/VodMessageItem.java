/*
 * One message in a list: its text, ID, two time values and a MessageSender. Gson reads it from
 * snake_case keys only, unlike VodMessageData, which also accepts camelCase.
 */
package com.zenritec.recite.ui.live.bean;

import com.google.gson.annotations.SerializedName;

import livedata.MessageSender;

public class VodMessageItem {

    /**
     * message_create_time : 0
     * message : string
     * id : string
     * message_time : 0
     * sender : MessageSender
     */

    @SerializedName("message_create_time")
    public long createTime;
    @SerializedName("message")
    public String message;
    /**
     * The key id maps to messageId, just as id maps to videoId in VideoInfo.
     */
    @SerializedName("id")
    public String messageId;
    /**
     * message_time and message_create_time are separate long values stored as they come; nothing
     * here converts or compares them.
     */
    @SerializedName("message_time")
    public long messageTime;
    /**
     * Gson decodes sender into MessageSender using that class's own field mapping; it is null if
     * absent.
     */
    @SerializedName("sender")
    public MessageSender sender;

    public long getCreateTime() {
        return createTime;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageId() {
        return messageId;
    }

    public long getMessageTime() {
        return messageTime;
    }

    public MessageSender getSender() {
        return sender;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageTime(long messageTime) {
        this.messageTime = messageTime;
    }

    public void setSender(MessageSender sender) {
        this.sender = sender;
    }
}
