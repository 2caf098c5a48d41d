/*
 * Holds one inspiration entry whose fields Gson maps from snake_case JSON keys through
 * @SerializedName. A few fields have no annotation (belongGroup, current, isPlaying), so Gson uses
 * their Java names as keys. equals and hashCode both work over the same sixteen fields. Entries
 * that differ only in level, templateType, viewedStatus, user_vip_identify, inspirationMedia or
 * playback state therefore compare equal. The Inspirable overrides mark an entry invalid when its
 * word is empty, and derive showVipSign from user_vip_identify.
 */
package app.recite.model;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

import app.model.Inspirable;

/**
 * 灵感数据
 */
public class Inspiration implements Serializable, Inspirable {
    public static final int YES = 1;
    /** 审核相关状态 */
    // 审核中
    public static final int AUDITING = 2;
    // 审核敏感词
    public static final int AUDIT_SENSITIVE_WORD = 3;
    // 审核没通过
    public static final int AUDIT_INVALID = 4;

    @SerializedName("id")
    private int id;
    @SerializedName("uid")
    private String uid;
    @SerializedName("level")
    private int level;
    @SerializedName("word")
    private String word;
    @SerializedName("contents")
    private String content;
    @SerializedName("show_status")
    private int showStatus;
    // 点赞
    @SerializedName("thumbs_up")
    private int thumbUp;
    // 审核状态
    @SerializedName("audit_status")
    private int auditStatus;
    // 审核文字
    @SerializedName("audit_msg")
    private String auditMsg;
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("update_time")
    private String updateTime;
    @SerializedName("word_source")
    private String wordSource;
    @SerializedName("word_source_type")
    private int wordSourceType;
    @SerializedName("user_avatar")
    private String userAvatar;
    @SerializedName("user_nick_name")
    private String userNickName;
    @SerializedName("upped")
    private int upped;
    private int belongGroup;
    // 多媒体
    @SerializedName("multi_media")
    private app.model.Inspiration inspirationMedia;
    // 模板类型
    @SerializedName("template_type")
    private int templateType;
    @SerializedName("viewed_status")
    private int viewedStatus;
    // 用户标识
    @SerializedName("user_vip_identify")
    private int user_vip_identify;

    /**
     * These playback fields are left out of equals and hashCode, so the same entry playing and
     * stopped still compares equal.
     */
    private long current;
    private boolean isPlaying;

    /**
     * Ints are compared with ==, and strings with TextUtils.equals, which treats two nulls as
     * equal but null and "" as different. Content is the exception: it is read through getContent,
     * so e.g. two entries alike except for content null versus "" are equal. Because every
     * compared field has a setter, mutating an entry after it enters a hash-based collection can
     * hide it there.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false, and it also accepts
        // subclasses.
        if (!(o instanceof Inspiration)) {
            return false;
        }
        Inspiration inspirationO = (Inspiration) o;
        return this.id == inspirationO.id
            && this.showStatus == inspirationO.showStatus
            && this.thumbUp == inspirationO.thumbUp
            && this.auditStatus == inspirationO.auditStatus
            && this.wordSourceType == inspirationO.wordSourceType
            && this.upped == inspirationO.upped
            && this.belongGroup==inspirationO.belongGroup
            && TextUtils.equals(this.uid, inspirationO.uid)
            && TextUtils.equals(this.word, inspirationO.word)
            && TextUtils.equals(this.auditMsg, inspirationO.auditMsg)
            && TextUtils.equals(getContent(), inspirationO.getContent())
            && TextUtils.equals(this.createTime, inspirationO.createTime)
            && TextUtils.equals(this.updateTime, inspirationO.updateTime)
            && TextUtils.equals(this.wordSource, inspirationO.wordSource)
            && TextUtils.equals(this.userAvatar, inspirationO.userAvatar)
            && TextUtils.equals(this.userNickName, inspirationO.userNickName);
    }

    /**
     * Objects.hash arrived in API 19, which the annotation records. It hashes exactly the fields
     * equals compares and reads content through getContent, so equal entries always get equal
     * hashes.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public int hashCode() {
        return Objects.hash(id,
            uid,
            word,
            getContent(),
            showStatus,
            thumbUp,
            auditStatus,
            auditMsg,
            createTime,
            updateTime,
            wordSource,
            wordSourceType,
            userAvatar,
            userNickName,
            upped,
            belongGroup);
    }

    public String getAuditMsg() {
        return auditMsg;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public int getBelongGroup() {
        return belongGroup;
    }

    /**
     * This getter never returns null; a missing contents value comes back as "". equals and
     * hashCode rely on this to treat null and empty content alike.
     */
    public String getContent() {
        return content == null ? "" : content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getCurrent() {
        return current;
    }

    public int getId() {
        return id;
    }

    /**
     * The nested media object is typed as app.model.Inspiration, a separate class with the same
     * simple name, hence the full name. It plays no part in equals or hashCode.
     */
    public app.model.Inspiration getInspirationMedia() {
        return inspirationMedia;
    }

    public int getLevel() {
        return level;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public int getTemplateType() {
        return templateType;
    }

    public int getThumbUp() {
        return thumbUp;
    }

    public String getUid() {
        return uid;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUpped() {
        return upped;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public int getUser_vip_identify() {
        return user_vip_identify;
    }

    public int getViewedStatus() {
        return viewedStatus;
    }

    public String getWord() {
        return word;
    }

    public String getWordSource() {
        return wordSource;
    }

    public int getWordSourceType() {
        return wordSourceType;
    }

    /**
     * For Inspirable callers, an entry counts as invalid only when word is null or empty; no other
     * field is checked.
     */
    @Override
    public boolean isInvalidValue() {
        return TextUtils.isEmpty(word);
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * This is true only when user_vip_identify is exactly 2. isVip tests for 1, so any value
     * matches at most one of the two.
     */
    public boolean isSVip() {
        return user_vip_identify == 2;
    }

    /**
     * This is true only when templateType is exactly 4.
     */
    public boolean isVideoInspiration() {
        return templateType == 4;
    }

    public boolean isVip() {
        return user_vip_identify == 1;
    }

    public void setAuditMsg(String auditMsg) {
        this.auditMsg = auditMsg;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setBelongGroup(int belongGroup) {
        this.belongGroup = belongGroup;
    }

    /**
     * A null content is accepted here; getContent still hands back "".
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInspirationMedia(app.model.Inspiration inspirationMedia) {
        this.inspirationMedia = inspirationMedia;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public void setThumbUp(int thumbUp) {
        this.thumbUp = thumbUp;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpped(int upped) {
        this.upped = upped;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public void setUser_vip_identify(int user_vip_identify) {
        this.user_vip_identify = user_vip_identify;
    }

    public void setViewedStatus(int viewedStatus) {
        this.viewedStatus = viewedStatus;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setWordSource(String wordSource) {
        this.wordSource = wordSource;
    }

    public void setWordSourceType(int wordSourceType) {
        this.wordSourceType = wordSourceType;
    }

    /**
     * This combines isVip and isSVip, so it is true for user_vip_identify 1 or 2. For example, 0
     * or 3 gives false.
     */
    @Override
    public boolean showVipSign() {
        return isVip() || isSVip();
    }
}
