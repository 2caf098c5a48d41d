/*
 * Gson-mapped chat message. The SerializedName annotations bind the JSON keys id,
 * message_create_time, message, sender and message_time to the fields, and plain getters and
 * setters expose them. Java serialization of an instance also needs MessageSender to be
 * serializable.
 */
package livedata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatMessage implements Serializable {
    /**
     * The JSON key "id" fills messageId, so a payload keyed "messageId" leaves it null.
     */
    @SerializedName(value = "id")
    private String messageId;

    /** 消息创建时间戳 */
    @SerializedName(value = "message_create_time")
    private long createTime;
    /** 消息文本 */
    @SerializedName(value = "message")
    private String message;
    /** 发送者信息 */
    @SerializedName(value = "sender")
    private MessageSender sender;
    /** 消息时间 */
    @SerializedName(value = "message_time")
    private long messageTime;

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
