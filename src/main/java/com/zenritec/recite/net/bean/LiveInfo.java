/*
 * Holds live-broadcast details returned by the server as a BaseResponse subclass: a description, a
 * status code, a time string, a room id, a heading and sub-heading, a video URL and a source type.
 * Every field is public and also has a matching getter and setter, so callers may use either. The
 * LIVE_* constants name three status codes, 1 through 3.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.net.bean.BaseResponse;

public class LiveInfo extends BaseResponse {

    /**
     * 暂未开始直播
     */
    public static final int LIVE_UN_START = 1;
    /**
     * 直播中
     */
    public static final int LIVE_ING = 2;
    /**
     * 禁播
     */
    public static final int LIVE_FORBIDDEN = 3;

    /**
     * 直播说明
     */
    public String description;

    /**
     * Kept as a plain int with no check, so any code the payload carries is stored as is,
     * including ones outside the LIVE_* constants.
     */
    public int status;
    /**
     * Stored as the raw string from the payload; nothing here parses it into a time value.
     */
    public String live_time;
    public int room_id;
    public String heading;
    public String video_url;
    public int source_type;
    public String sub_heading;

    public String getDescription() {
        return description;
    }

    public String getHeading() {
        return heading;
    }

    public String getLive_time() {
        return live_time;
    }

    public int getRoom_id() {
        return room_id;
    }

    public int getSource_type() {
        return source_type;
    }

    public int getStatus() {
        return status;
    }

    public String getSub_heading() {
        return sub_heading;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setLive_time(String live_time) {
        this.live_time = live_time;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public void setSource_type(int source_type) {
        this.source_type = source_type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSub_heading(String sub_heading) {
        this.sub_heading = sub_heading;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }


}
