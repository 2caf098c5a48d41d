/*
 * Carries the details of one learning action inside a video: the video it belongs to, its subject,
 * timing for waiting and for the teacher's speech, words to read aloud, prompts, a passing score,
 * a time limit, dubbing media and script, and answer options. @SerializedName maps most fields to
 * snake_case JSON keys. Most getters return fields as stored; only the two teacher-speech getters
 * convert, dividing by 1000.
 */
package com.zenritec.recite.ui.video.learn.bean;

import com.google.gson.annotations.SerializedName;
import com.zenritec.recite.ui.video.videotab.bean.VideoSubject;

import java.io.Serializable;
import java.util.List;

/**
 * 视频内容类型区分
 */
public class VideoActionContent implements Serializable {

    public int videoId;//对应这条视频（同一个课程，多个视频）

    public VideoSubject videoSubject;//视频题目（英文)

    @SerializedName("wait_time")
    public long waitTime;//配音环节等picture可以跳转，秒（非音频时长）

    /**
     * teacherSayStart and teacherSayEnd hold the raw values from JSON or the setters; their
     * getters divide by 1000, so a setter given 2500 is read back as 2.
     */
    @SerializedName("teacher_say_start")
    public long teacherSayStart;

    @SerializedName("teacher_say_end")
    public long teacherSayEnd;

    @SerializedName("speak_words")
    public List<String> speakWords;

    @SerializedName("follow_speak_content")
    public String followSpeakContent;

    @SerializedName("finish_speak_content")
    public String finishSpeakContent;

    @SerializedName("pass_score")
    public int passScore;//跟读多高分才能过

    /**
     * limitTime is passed through unchanged; this class does not fix its unit.
     */
    @SerializedName("limit_time")
    public int limitTime;

    @SerializedName("dubbing_url")
    public String dubbingUrl;//配音视频的url

    @SerializedName("dubbing_script")
    public String dubbingScript;//配音视频的台词

    /**
     * Each option pairs a word with a result and a distractor flag; the list stays null when JSON
     * omits it, and getOptions returns it as is.
     */
    public List<PartAnswerInfo> options;

    /**
     * duration is returned as stored, with no division, unlike the teacher-speech times here and
     * unlike VideoInfo, whose getDuration divides by 1000.
     */
    public long duration;

    public String getDubbingScript() {
        return dubbingScript;
    }

    public String getDubbingUrl() {
        return dubbingUrl;
    }

    public long getDuration() {
        return duration;
    }

    public String getFinishSpeakContent() {
        return finishSpeakContent;
    }

    public String getFollowSpeakContent() {
        return followSpeakContent;
    }

    public int getLimitTime() {
        return limitTime;
    }

    public List<PartAnswerInfo> getOptions() {
        return options;
    }

    public int getPassScore() {
        return passScore;
    }

    public List<String> getSpeakWords() {
        return speakWords;
    }

    /**
     * Integer division truncates: a stored 2999 returns 2, and anything under 1000 returns 0.
     */
    public long getTeacherSayEnd() {
        return teacherSayEnd / 1000;
    }

    public long getTeacherSayStart() {
        return teacherSayStart / 1000;
    }

    public int getVideoId() {
        return videoId;
    }

    public VideoSubject getVideoSubject() {
        return videoSubject;
    }

    public long getWaitTime() {
        return waitTime;
    }

    public void setDubbingScript(String dubbingScript) {
        this.dubbingScript = dubbingScript;
    }

    public void setDubbingUrl(String dubbingUrl) {
        this.dubbingUrl = dubbingUrl;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFinishSpeakContent(String finishSpeakContent) {
        this.finishSpeakContent = finishSpeakContent;
    }

    public void setFollowSpeakContent(String followSpeakContent) {
        this.followSpeakContent = followSpeakContent;
    }

    public void setLimitTime(int limitTime) {
        this.limitTime = limitTime;
    }

    public void setOptions(List<PartAnswerInfo> options) {
        this.options = options;
    }

    public void setPassScore(int passScore) {
        this.passScore = passScore;
    }

    public void setSpeakWords(List<String> speakWords) {
        this.speakWords = speakWords;
    }

    public void setTeacherSayEnd(long teacherSayEnd) {
        this.teacherSayEnd = teacherSayEnd;
    }

    public void setTeacherSayStart(long teacherSayStart) {
        this.teacherSayStart = teacherSayStart;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setVideoSubject(VideoSubject videoSubject) {
        this.videoSubject = videoSubject;
    }

    public void setWaitTime(long waitTime) {
        this.waitTime = waitTime;
    }
}
