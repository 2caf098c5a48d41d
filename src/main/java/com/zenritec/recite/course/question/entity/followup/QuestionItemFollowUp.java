/*
 * Carries the data of one follow-up question: English and Chinese text, audio, video and picture
 * references, tips, keywords and flags, each exposed through a plain getter and setter with no
 * checks. Implementing Serializable lets an instance be written out whole with Java serialization,
 * and every field except fakeIMEntities goes with it.
 */
package com.zenritec.recite.course.question.entity.followup;

import androidx.annotation.Keep;

import com.zenritec.recite.course.question.adapter.fakeim.FakeIMEntity;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 类型为跟读的题目
 */
@Keep
public class QuestionItemFollowUp implements Serializable {

    /**
     * audioSize and videoSize are kept as strings, so any numeric use needs parsing by the caller.
     */
    private String audioName;
    private String audioSize;
    private String audioUrl;
    private String cnText;
    private String correctReviewTip;
    private String correctTip;
    private String enText;
    /**
     * Java serialization skips this transient list, so a deserialized copy holds null here until
     * setFakeIMEntities is called again; it is the only field that does not survive a round trip.
     */
    private transient List<FakeIMEntity> fakeIMEntities;

    /**
     * keywords is a list of KeyWord objects, kept as the same reference given to setKeywords
     * rather than a copy.
     */
    private List<KeyWord> keywords;
    private String nonOpenAnswer;
    /**
     * opened is a primitive boolean, so it reads false until set; repeatType is an int that reads
     * 0 until set.
     */
    private boolean opened;
    private String picUrl;
    private int repeatType;
    private String reviewTip;
    private String videoName;
    private String videoSize;
    private String videoUrl;

    public String getAudioName() {
        return audioName;
    }

    public String getAudioSize() {
        return audioSize;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getCnText() {
        return cnText;
    }

    public String getCorrectReviewTip() {
        return correctReviewTip;
    }

    public String getCorrectTip() {
        return correctTip;
    }

    public String getEnText() {
        return enText;
    }

    /**
     * Returns the stored reference itself, so a caller that changes the list changes this
     * question's list.
     */
    public List<FakeIMEntity> getFakeIMEntities() {
        return fakeIMEntities;
    }

    public List<KeyWord> getKeywords() {
        return keywords;
    }

    public String getNonOpenAnswer() {
        return nonOpenAnswer;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getRepeatType() {
        return repeatType;
    }

    public String getReviewTip() {
        return reviewTip;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isOpened() {
        return opened;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public void setAudioSize(String audioSize) {
        this.audioSize = audioSize;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setCnText(String cnText) {
        this.cnText = cnText;
    }

    public void setCorrectReviewTip(String correctReviewTip) {
        this.correctReviewTip = correctReviewTip;
    }

    public void setCorrectTip(String correctTip) {
        this.correctTip = correctTip;
    }

    public void setEnText(String enText) {
        this.enText = enText;
    }

    public void setFakeIMEntities(List<FakeIMEntity> fakeIMEntities) {
        this.fakeIMEntities = fakeIMEntities;
    }

    public void setKeywords(List<KeyWord> keywords) {
        this.keywords = keywords;
    }

    public void setNonOpenAnswer(String nonOpenAnswer) {
        this.nonOpenAnswer = nonOpenAnswer;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
    }

    public void setReviewTip(String reviewTip) {
        this.reviewTip = reviewTip;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
