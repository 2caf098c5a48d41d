/*
 * Describes one video of a course as the server sends it: ids and order within the course, names,
 * media and cover URLs, duration, finish state, the word summary, the list of learning actions and
 * the part timeline. It extends BaseResponse so it can be the body of a network response, and
 * fromJson and toJson convert it through GsonUtils. Duration is stored in milliseconds;
 * getActualDuration returns it as is, while getDuration returns seconds.
 */
package com.zenritec.recite.ui.video.learn.bean;

import com.torlalin.enviornment.utils.GsonUtils;

import com.google.gson.annotations.SerializedName;
import com.zenritec.recite.net.bean.BaseResponse;

import java.util.List;

/**
 * 视频信息
 */
public class VideoInfo extends BaseResponse {

    /**
     * A shared instance built with the default constructor, so all its fields are zero, false or
     * null; since the fields are public and mutable, a change to it is seen by every user of the
     * constant.
     */
    public static final VideoInfo EMPTY_OBJECT = new VideoInfo();

    public int id; /*视频id*/

    public int order; /*第几个视频*/

    @SerializedName("book_id")
    public int bookId; /*所属课程id*/

    @SerializedName("order_frequency")
    public int orderFrequency;/*该视频是同一个课程内的第几个视频*/

    @SerializedName("book_name")
    public String bookName; /*课程名*/

    public String tag;

    @SerializedName("word")
    public String word;

    @SerializedName("url")
    public String url; /*视频url*/

    @SerializedName("cover_horizontal")
    public String coverHorizontal; /*横竖封面*/

    @SerializedName("cover_vertical")
    public String coverVertical;

    @SerializedName("publish_time")
    public String publishTime;/*上线时间*/

    public long duration;/* 视频时长，单位:毫秒*/

    @SerializedName("is_finish")
    public boolean isFinish;

    public VideoWordSummary video_word_summary; /*固定数据*/

    public List<VideoActionInfo> actions;/*学习环节，如：选择题，背选择题答案，*/

    /**
     * Part timeline entries store milliseconds; their getTime returns seconds.
     */
    @SerializedName("part_timeline")
    public List<VideoPartTipInfo> partTimeline;

    /**
     * videoType is a raw int; this class defines no constants for it.
     */
    @SerializedName("video_type")
    public int videoType;

    /**
     * Starts false until setLastVideo is called or parsed JSON supplies it.
     */
    public boolean lastVideo = false;//是否是当前课程的最后一个视频

    /**
     * Builds a new instance from JSON through GsonUtils; fields missing from the JSON keep their
     * defaults, so lastVideo stays false unless present.
     */
    public static VideoInfo fromJson(String json) {
        return GsonUtils.fromJson(json, VideoInfo.class);
    }

    /**
     * Uses GsonUtils.toJsonSafe and pairs with fromJson, so a VideoInfo can be stored as a string
     * and rebuilt.
     */
    public String toJson() {
        return GsonUtils.toJsonSafe(this);
    }

    public List<VideoActionInfo> getActions() {
        return actions;
    }

    /**
     * 获取视频真实时长ms
     *
     * @return
     */
    public long getActualDuration() {
        return duration;
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getCoverHorizontal() {
        return coverHorizontal;
    }

    public String getCoverVertical() {
        return coverVertical;
    }

    /**
     * Integer division gives whole seconds, truncating: 90500 ms gives 90; use getActualDuration
     * when the remainder matters.
     */
    public long getDuration() {
        return duration / 1000;
    }

    public int getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public int getOrderFrequency() {
        return orderFrequency;
    }

    public List<VideoPartTipInfo> getPartTimeline() {
        return partTimeline;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public int getVideoType() {
        return videoType;
    }

    public VideoWordSummary getVideo_word_summary() {
        return video_word_summary;
    }

    public String getWord() {
        return word;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public boolean isLastVideo() {
        return lastVideo;
    }

    public void setActions(List<VideoActionInfo> actions) {
        this.actions = actions;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setCoverHorizontal(String coverHorizontal) {
        this.coverHorizontal = coverHorizontal;
    }

    public void setCoverVertical(String coverVertical) {
        this.coverVertical = coverVertical;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastVideo(boolean lastVideo) {
        this.lastVideo = lastVideo;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setOrderFrequency(int orderFrequency) {
        this.orderFrequency = orderFrequency;
    }

    public void setPartTimeline(List<VideoPartTipInfo> partTimeline) {
        this.partTimeline = partTimeline;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public void setVideo_word_summary(VideoWordSummary video_word_summary) {
        this.video_word_summary = video_word_summary;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
