/*
 * Model of one user message as received from the server. compareTo orders messages from newest to
 * oldest.
 */
package app.message;

import app.base2.BaseModel;

import app.json.LongTypeAdapter;

import com.google.gson.annotations.JsonAdapter;

public class MessageBean extends BaseModel implements Comparable<MessageBean> {

    public int view_status;
    public long msg_id; // 这条消息的id
    public int msg_type;
    public String title;
    public String contents;
    public String to_user; // 接收者id
    public String from_user; // 发送者id
    public String to_user_nick_name; // 接收者昵称
    public String from_user_nick_name; // 发送者昵称
    public int template_type; // 消息的模板类型
    public int expired; // 消息是否过期
    public String expired_time; // 到期时间
    /**
     * publish_time is read through LongTypeAdapter instead of Gson's default handling for long.
     */
    @JsonAdapter(LongTypeAdapter.class)
    public long publish_time; // 此消息发布时间


    /**
     * Because the field is transient, Gson and Java serialization both skip it, so it stays null
     * until code assigns it.
     */
    public transient SystemMessageContent mSystemMessage;


    @Override
    public int compareTo(MessageBean o) {
        // Sorts by publish_time in descending order. For example, if this message has time 200 and
        // o has time 100, the result is -1, so this message sorts first. Equal times give 0.
        return o.publish_time < publish_time ? -1 : (o.publish_time == publish_time ? 0 : 1);
    }

}
