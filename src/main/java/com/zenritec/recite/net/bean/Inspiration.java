/*
 * Holds one inspiration entry as Gson maps it from the JSON keys named in @SerializedName; it
 * implements InspirationItem and Serializable. Besides the server fields it carries local state
 * such as isPlaying and belongGroup. equals and hashCode use the same sixteen fields and leave out
 * isPlaying, level, viewedStatus, templateType and inspirationMedia, so changing those never
 * changes equality.
 */
package com.zenritec.recite.net.bean;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.google.gson.annotations.SerializedName;
import com.zenritec.recite.ui.learn.inspiration.adapter.InspirationItem;

import java.io.Serializable;
import java.util.Objects;

/**
 * 一个灵感数据类
 */
public class Inspiration implements Serializable, InspirationItem {

    @SerializedName("id")
    public int id;//灵感ID
    @SerializedName("uid")
    public String uid;//用户ID
    @SerializedName("word")
    public String word;//单词
    @SerializedName("contents")
    public String content;//灵感内容
    @SerializedName("show_status")
    public int showStatus;//是否公开显示
    @SerializedName("thumbs_up")
    public int thumbUp;//点赞数
    @SerializedName("audit_status")
    public int auditStatus;//审核状态
    @SerializedName("audit_msg")
    public String auditMsg;//审核返回信息
    @SerializedName("create_time")
    public String createTime;//创建时间
    @SerializedName("update_time")
    public String updateTime;//更新时间
    @SerializedName("word_source")
    public String wordSource;//来源解说
    @SerializedName("word_source_type")
    public int wordSourceType;//来源解说类型
    @SerializedName("user_avatar")
    public String userAvatar;//头像
    @SerializedName("user_nick_name")
    public String userNickName;//昵称
    public boolean isPlaying;

    @SerializedName("upped")
    public int upped;
    @SerializedName("level")
    public int level;
    /**
     * Also matched by field name; unlike isPlaying, it takes part in equals and hashCode.
     */
    public int belongGroup;

    /**
     * viewedStatus and templateType are mapped from JSON but, like level, left out of equality.
     */
    @SerializedName("viewed_status")
    public int viewedStatus;//观看状态
    @SerializedName("template_type")
    public int templateType;//模板类型
    /**
     * Fully qualified because its type, app.model.Inspiration, shares this class's simple name.
     */
    @SerializedName("multi_media")
    public app.model.Inspiration inspirationMedia;
    public static final int AUDITING = 2; //审核中
    public static final int AUDIT_SENSITIVE_WORD = 3; //敏感词未通过
    public static final int AUDIT_INVALID = 4; //审核未通过
    public static final int YES = 1;

    public int getViewedStatus() {
        return viewedStatus;
    }

    public void setShowStatus(int mShowStatus) {
        this.showStatus = mShowStatus;
    }

    public void setAuditStatus(int mAuditStatus) {
        this.auditStatus = mAuditStatus;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int mTemplateType) {
        this.templateType = mTemplateType;
    }

    public int getUpped() {
        return upped;
    }

    public void setUpped(int mUpped) {
        this.upped = mUpped;
    }

    /**
     * Objects.hash needs API 19, hence the annotation. It accepts null fields, and content goes
     * through getContent(), so null and empty content hash alike.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public int hashCode() {
        return Objects.hash(getId(), getUid(), getWord(), getContent(), getShowStatus(), getThumbUp(), getAuditStatus(), getAuditMsg(), getCreateTime(), getUpdateTime(), getWordSource(), getWordSourceType(), getUserAvatar(), getUserNickName(), getUpped(), getBelongGroup());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof Inspiration) {
            Inspiration wordView = (Inspiration) obj;
            return getId() == wordView.getId() &&
                    getShowStatus() == wordView.getShowStatus() &&
                    getThumbUp() == wordView.getThumbUp() &&
                    getAuditStatus() == wordView.getAuditStatus() &&
                    getWordSourceType() == wordView.getWordSourceType() &&
                    getUpped() == wordView.getUpped() &&
                    getBelongGroup() == wordView.getBelongGroup() &&

                    getUid().equals(wordView.getUid()) &&
                    TextUtils.equals(getWord(), wordView.getWord()) &&
                    TextUtils.equals(getAuditMsg(), wordView.getAuditMsg()) &&
                    TextUtils.equals(getContent(), wordView.getContent()) &&
                    TextUtils.equals(getCreateTime(), wordView.getCreateTime()) &&
                    TextUtils.equals(getUpdateTime(), wordView.getUpdateTime()) &&
                    TextUtils.equals(getWordSource(), wordView.getWordSource()) &&
                    TextUtils.equals(getUserAvatar(), wordView.getUserAvatar()) &&
                    TextUtils.equals(getUserNickName(), wordView.getUserNickName());
        }
        return false;
    }

    public int getBelongGroup() {
        return belongGroup;
    }

    public void setBelongGroup(int mBelongGroup) {
        this.belongGroup = mBelongGroup;
    }

    public void setViewedStatus(int viewedStatus) {
        this.viewedStatus = viewedStatus;
    }

    /**
     * Returns the local flag set by setPlaying. The flag is not transient, so Java serialization
     * carries it along.
     */
    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the nested media object as Gson mapped it from "multi_media"; it stays null when
     * that key is absent.
     */
    public app.model.Inspiration getInspirationMedia() {
        return inspirationMedia;
    }

    public void setInspirationMedia(app.model.Inspiration mInspirationMedia) {
        this.inspirationMedia = mInspirationMedia;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    /**
     * Never returns null: a null content reads as "", which keeps equals and hashCode consistent
     * for null and empty content.
     */
    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public int getThumbUp() {
        return thumbUp;
    }

    public void setThumbUp(int thumbUp) {
        this.thumbUp = thumbUp;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getAuditMsg() {
        return auditMsg;
    }

    public void setAuditMsg(String auditMsg) {
        this.auditMsg = auditMsg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getWordSource() {
        return wordSource;
    }

    public void setWordSource(String wordSource) {
        this.wordSource = wordSource;
    }

    public int getWordSourceType() {
        return wordSourceType;
    }

    public void setWordSourceType(int wordSourceType) {
        this.wordSourceType = wordSourceType;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    /**
     * level is read from "level" but left out of equals and hashCode, so two entries differing
     * only in level compare equal.
     */
    public int getLevel() {
        return level;
    }

    public void setLevel(int mLevel) {
        this.level = mLevel;
    }

}
