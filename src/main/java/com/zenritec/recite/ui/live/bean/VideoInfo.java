/*
 * Describes one recorded video: its class, room, like and viewer counts, a time value, its URL and
 * whether it was learned. Gson reads it from snake_case keys. It is Serializable and appears both
 * inside VodInfo and in the LiveVideoHistory list.
 */
package com.zenritec.recite.ui.live.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoInfo implements Serializable {

    /**
     * class_id : string
     * class_title : string
     * like : 0
     * room_id : string
     * total_people : 0
     * id : string
     * video_time : 0
     * video_url : string
     */

    @SerializedName("class_id")
    public String classId;
    @SerializedName("class_title")
    public String classTitle;
    /**
     * like and total_people are long counts.
     */
    @SerializedName("like")
    public long like;
    @SerializedName("room_id")
    public String roomId;
    @SerializedName("total_people")
    public long totalPeople;
    /**
     * The JSON key is plain id, mapped to videoId; VodPlayRecord also keeps a videoId.
     */
    @SerializedName("id")
    public String videoId;
    /**
     * video_time is a long, and this class does not fix its unit.
     */
    @SerializedName("video_time")
    public long videoTime;
    @SerializedName("video_url")
    public String videoUrl;
    /**
     * learned is read from the learned key; if the response omits it, the boolean stays false.
     */
    @SerializedName("learned")
    public boolean learned;

    public boolean isLearned() {
        return learned;
    }

    public void setLearned(boolean learned) {
        this.learned = learned;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassTitle() {
        return classTitle;
    }

    public long getLike() {
        return like;
    }

    public String getRoomId() {
        return roomId;
    }

    public long getTotalPeople() {
        return totalPeople;
    }

    public String getVideoId() {
        return videoId;
    }

    public long getVideoTime() {
        return videoTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassTitle(String classTitle) {
        this.classTitle = classTitle;
    }

    public void setLike(long like) {
        this.like = like;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setTotalPeople(long totalPeople) {
        this.totalPeople = totalPeople;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoTime(long videoTime) {
        this.videoTime = videoTime;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
