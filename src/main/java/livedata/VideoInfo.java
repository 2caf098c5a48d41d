/*
 * Gson-mapped video record that links a video id and url to a class, a room, a time value, like
 * and viewer counts, and a learned flag. VideoListResponse holds a list of these, and
 * LiveRoomDetail carries one under its "video" key. Getters and setters are plain field access.
 * Numeric fields default to 0 and learned to false when their keys are missing.
 */
package livedata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoInfo implements Serializable {
    /**
     * The JSON key "id" fills videoId.
     */
    @SerializedName(value = "id")
    private String videoId;

    @SerializedName(value = "class_id")
    private String classId;
    @SerializedName(value = "class_title")
    private String classTitle;
    @SerializedName(value = "room_id")
    private String roomId;
    @SerializedName(value = "video_url")
    private String videoUrl;
    /**
     * Read as a long; this class does not define its unit.
     */
    @SerializedName(value = "video_time")
    private long videoTime;
    @SerializedName(value = "like")
    private long like;
    @SerializedName(value = "total_people")
    private long totalPeople;
    /**
     * Read from the JSON key learned; an absent key leaves false.
     */
    @SerializedName(value = "learned")
    private boolean learned;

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

    public boolean isLearned() {
        return learned;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassTitle(String classTitle) {
        this.classTitle = classTitle;
    }

    public void setLearned(boolean learned) {
        this.learned = learned;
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
