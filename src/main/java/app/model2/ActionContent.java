/*
 * Plain data holder for the content of one video action, filled from JSON by Gson. Annotated
 * fields read the snake_case keys named in their SerializedName, and the rest use their own field
 * names. Which fields carry data depends on the action type that VideoAction reports. The two
 * teacher-speech times are stored in milliseconds but their getters return whole seconds, so code
 * that reads one and writes it back must multiply by 1000.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import course.Topic;

/**
 * VideoAction 的 content
 *
 * 可以根据 {@link VideoAction#getType()} 中的值来做进一步解析
 *
 */
public class ActionContent implements Serializable {
    /**
     * Text tied to finishing a speaking step, read from the "finish_speak_content" key.
     */
    @SerializedName("finish_speak_content")
    private String finishSpeakContent;
    @SerializedName("follow_speak_content")
    private String followSpeakContent;
    private List<WordChoiceResult> options;
    /**
     * 需要朗读的单词列表
     */
    @SerializedName("speak_words")
    private List<String> speakWords;
    /**
     * Read from "wait_time" and returned unchanged; no unit conversion is done here, unlike the
     * teacher-speech times.
     */
    @SerializedName("wait_time")
    private long waitTime;
    /**
     * Score threshold read from "pass_score"; stays 0 when the key is absent.
     */
    @SerializedName("pass_score")
    private int passScore;
    /**
     * 用户的限定回答的时间
     */
    @SerializedName("limit_time")
    private int limitTime;

    /**
     * Script text for dubbing actions, paired with the audio or video address in dubbingUrl.
     */
    @SerializedName("dubbing_script")
    private String dubbingScript;

    @SerializedName("dubbing_url")
    private String dubbingUrl;

    /**
     * 老师开始说话的毫秒数
     */
    @SerializedName("teacher_say_start")
    private long teacherSayStart;
    /**
     * 老师结束说话的毫秒数
     */
    @SerializedName("teacher_say_end")
    private long teacherSayEnd;

    /**
     * Has no SerializedName, so Gson matches the JSON key "videoSubject" exactly; the same holds
     * for videoId and duration.
     */
    private Topic videoSubject;
    private int videoId;

    private long duration;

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

    public List<WordChoiceResult> getOptions() {
        return options;
    }

    public int getPassScore() {
        return passScore;
    }

    public List<String> getSpeakWords() {
        return speakWords;
    }

    /**
     * 单位是 s
     */
    public long getTeacherSayEnd() {
        // Integer division truncates toward zero, for example 2500 ms becomes 2 and 999 ms becomes
        // 0.
        return teacherSayEnd  / 1000;
    }

    /**
     * 单位是 s
     */
    public long getTeacherSayStart() {
        // Same truncating conversion as getTeacherSayEnd, for example 12999 ms gives 12 seconds.
        return teacherSayStart  / 1000;
    }

    public int getVideoId() {
        return videoId;
    }

    public Topic getVideoSubject() {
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

    public void setOptions(List<WordChoiceResult> options) {
        this.options = options;
    }

    public void setPassScore(int passScore) {
        this.passScore = passScore;
    }

    public void setSpeakWords(List<String> speakWords) {
        this.speakWords = speakWords;
    }

    /**
     * Expects milliseconds, while the getter returns seconds.
     */
    public void setTeacherSayEnd(long teacherSayEnd) {
        this.teacherSayEnd = teacherSayEnd;
    }

    /**
     * Expects milliseconds, while the getter returns seconds.
     */
    public void setTeacherSayStart(long teacherSayStart) {
        this.teacherSayStart = teacherSayStart;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setVideoSubject(Topic videoSubject) {
        this.videoSubject = videoSubject;
    }

    public void setWaitTime(long waitTime) {
        this.waitTime = waitTime;
    }
}
