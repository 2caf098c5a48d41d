/*
 * Holds one cached log event, with its event id, data payload, login channel and user id, and
 * passes it between components as a Parcelable. Build an instance either empty and fill it with
 * setters, or in one step with the four-argument constructor.
 */
package com.zenritec.library.accountsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 缓存日志登录实体对象
 */
public class LogCacheBean implements Parcelable {
    /**
     * 事件id
     */
    String eventId;
    /**
     * 日志数据
     */
    String data;
    /**
     * 登录方式
     */
    @IHChannelType.Channel
    String type;
    /**
     * 用户id
     */
    String userId;

    public LogCacheBean() {
    }

    /**
     * The Channel annotation on type lets lint flag a string here that is not a channel constant;
     * setType carries no such annotation, so lint checks values only when they come through this
     * constructor.
     */
    public LogCacheBean(String eventId, String data, @IHChannelType.Channel String type, String userId) {
        this.eventId = eventId;
        this.data = data;
        this.type = type;
        this.userId = userId;
    }

    /**
     * Reads the four strings in the same order writeToParcel writes them. Any of them may be null,
     * since writeString and readString carry null through.
     */
    protected LogCacheBean(Parcel in) {
        eventId = in.readString();
        data = in.readString();
        type = in.readString();
        userId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eventId);
        dest.writeString(data);
        dest.writeString(type);
        dest.writeString(userId);
    }

    public static final Creator<LogCacheBean> CREATOR = new Creator<LogCacheBean>() {
        @Override
        public LogCacheBean createFromParcel(Parcel in) {
            return new LogCacheBean(in);
        }

        @Override
        public LogCacheBean[] newArray(int size) {
            return new LogCacheBean[size];
        }
    };

    public String getData() {
        return data;
    }

    public String getEventId() {
        return eventId;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
