/*
 * Models a video topic as parsed by Gson, with several JSON keys renamed onto shorter field names
 * and two integers routed through IntegerTypeAdapter. A subject can hold further subjects in
 * recomend_list and its own VideoBean entries in video_list, so one reply can describe a tree of
 * topics with their videos. It also holds flags such as showL and showR. Every field is public
 * with a plain getter and setter and no validation.
 */
package com.zenritec.recite.ui.video.videotab.bean;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.zenritec.recite.utils.json.IntegerTypeAdapter;
import course.VideoTag;

import java.io.Serializable;
import java.util.List;

public class VideoSubject implements Serializable {
    /**
     * The JSON key topic_id lands here, so code that needs the topic id reads id or getId().
     */
    @SerializedName("topic_id")
    public int id;
    public String name;
    /**
     * A stored count held as a long. Nothing here derives it from video_list, so it can differ
     * from that list's size.
     */
    public long total_video;
    /**
     * The key recommend_list fills this list of the same type, so subjects can nest to any depth.
     * It is separate from the boolean recommend.
     */
    @SerializedName(value = "recommend_list")
    public List<VideoSubject> recomend_list;
    public List<VideoTag> tags;
    @SerializedName("cover_url")
    public String coverUrl;
    @SerializedName("key_point")
    public List<String> keyPoint;
    /**
     * Parsed through IntegerTypeAdapter rather than Gson's built-in int handling, so the input
     * forms it accepts are those that adapter allows.
     */
    @JsonAdapter(IntegerTypeAdapter.class)
    public int learning_order;
    /**
     * finish_status goes through the same adapter into an int. It is separate from the boolean
     * topic_finish, and nothing here keeps the two in step.
     */
    @JsonAdapter(IntegerTypeAdapter.class)
    @SerializedName("finish_status")
    public int finish;
    public boolean recommend;
    /**
     * 专题是否完成
     */
    public boolean topic_finish;
    /**
     * 当前专辑进度
     */
    public String process;
    /**
     * 当前专辑是否正在显示这个标记
     */
    public boolean showR;
    /**
     * An ordinary boolean like showR, false until set.
     */
    public boolean showL;
    /**
     * Stays null, not empty, until it is assigned.
     */
    public List<VideoBean> video_list;

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getFinish() {
        return finish;
    }

    public int getId() {
        return id;
    }

    public List<String> getKeyPoint() {
        return keyPoint;
    }

    public int getLearning_order() {
        return learning_order;
    }

    public String getName() {
        return name;
    }

    public String getProcess() {
        return process;
    }

    public List<VideoSubject> getRecomend_list() {
        return recomend_list;
    }

    public List<VideoTag> getTags() {
        return tags;
    }

    public long getTotal_video() {
        return total_video;
    }

    public List<VideoBean> getVideo_list() {
        return video_list;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public boolean isShowL() {
        return showL;
    }

    public boolean isShowR() {
        return showR;
    }

    public boolean isTopic_finish() {
        return topic_finish;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKeyPoint(List<String> keyPoint) {
        this.keyPoint = keyPoint;
    }

    public void setLearning_order(int learning_order) {
        this.learning_order = learning_order;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public void setRecomend_list(List<VideoSubject> recomend_list) {
        this.recomend_list = recomend_list;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public void setShowL(boolean showL) {
        this.showL = showL;
    }

    public void setShowR(boolean showR) {
        this.showR = showR;
    }

    public void setTags(List<VideoTag> tags) {
        this.tags = tags;
    }

    public void setTopic_finish(boolean topic_finish) {
        this.topic_finish = topic_finish;
    }

    public void setTotal_video(long total_video) {
        this.total_video = total_video;
    }

    public void setVideo_list(List<VideoBean> video_list) {
        this.video_list = video_list;
    }
}
