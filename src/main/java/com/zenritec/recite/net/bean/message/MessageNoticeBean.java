/*
 * Holds one message notice parsed from JSON, along with a template object built on the client, and
 * sorts notices newest first by publish time. Because that template field is transient, Gson skips
 * it by default.
 */
package com.zenritec.recite.net.bean.message;

import com.google.gson.annotations.JsonAdapter;
import com.zenritec.recite.utils.json.LongTypeAdapter;
import app.base2.BaseModel;
/**
 * 消息通知
 */
public class MessageNoticeBean extends BaseModel implements Comparable<MessageNoticeBean> {

    public long msg_id;
    public String from_user;
    public String to_user;
    public String from_user_nick_name;
    public String to_user_nick_name;

    /**
     * 消息类型：1公共信件，2-个人信件，3公共活动，4个人活动，5公共通知，6个人通知
     */
    public int msg_type;

    /**
     * 模版类型，1：系统模版
     */
    public int template_type;
    public String title;
    public String contents;

    /**
     * 消息状态，0：未读、1：已读
     */
    public int view_status;

    /**
     * 过期时间
     */
    public String expired_time;

    /**
     * 0:否 1:是过期
     */
    public int expired;

    /**
     * 发布时间
     */
    @JsonAdapter(LongTypeAdapter.class)
    public long publish_time;

    //客户端解析的消息模版
    public transient  SystemMessage mSystemMessage;


    /**
     * 按发布时间倒序
     */
    @Override
    public int compareTo(MessageNoticeBean o) {
        // Comparing rather than subtracting avoids long overflow. With this=200 and o=100 it
        // returns -1, so the later notice sorts first, and equal times return 0.
        return o.publish_time < this.publish_time ? -1
                : (o.publish_time == this.publish_time ? 0 : 1);
    }
}
