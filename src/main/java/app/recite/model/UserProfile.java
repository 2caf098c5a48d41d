/*
 * User profile as parsed from JSON: activity and picture counts, days, learned words, likes,
 * avatar, motto, nickname, gender, identity code, VIP level and the today_thumb value. Fields are
 * public and mapped to snake_case keys with SerializedName. Every count field is a String kept
 * exactly as received. VIP state is derived from user_vip_identify: 1 means VIP, 2 means SVIP, and
 * showVipSign is true for either.
 */
package app.recite.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserProfile implements Serializable {

    public String getActScoreCnt() {
        return actScoreCnt;
    }

    public String getDaysCnt() {
        return daysCnt;
    }

    public String getFamousPicCnt() {
        return famousPicCnt;
    }

    public String getGender() {
        return gender;
    }

    public int getIdentityCode() {
        return identityCode;
    }

    public String getInspirationCnt() {
        return inspirationCnt;
    }

    public String getLearnWordCnt() {
        return learnWordCnt;
    }

    public String getUid() {
        return uid;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserLikeCnt() {
        return userLikeCnt;
    }

    public String getUserMotto() {
        return userMotto;
    }

    public String getUserNickname() {
        return userNickname;
    }

    /**
     * Exact match on 1 only. A user at level 2 is SVIP, not VIP, so use showVipSign to test for
     * either level.
     */
    public boolean isVip() {
        return user_vip_identify == 1;
    }

    public boolean isSVip() {
        return user_vip_identify == 2;
    }

    /**
     * For example, user_vip_identify 0 or 3 gives false, and 1 or 2 gives true.
     */
    public boolean showVipSign() {
        return this.isVip() || this.isSVip();
    }

    @SerializedName("act_score_cnt")
    public String actScoreCnt;
    @SerializedName("days_cnt")
    public String daysCnt;
    @SerializedName("famous_pic_cnt")
    public String famousPicCnt;
    public String gender;
    @SerializedName("identity_code")
    public int identityCode;
    @SerializedName("inspiration_cnt")
    public String inspirationCnt;
    @SerializedName("learn_word_cnt")
    public String learnWordCnt;
    @SerializedName("user_like_cnt")
    public String userLikeCnt;
    public String uid;
    @SerializedName("user_avatar")
    public String userAvatar;
    @SerializedName("user_motto")
    public String userMotto;
    @SerializedName("user_vip_identify")
    public int user_vip_identify;
    @SerializedName("user_nickname")
    public String userNickname;
    @SerializedName("today_thumb")
    public int todayThumb;

    public int getTodayThumb() {
        return todayThumb;
    }

    public void setTodayThumb(int todayThumb) {
        this.todayThumb = todayThumb;
    }

    /**
     * Only userLikeCnt and todayThumb have setters. Other fields can only be changed by direct
     * assignment.
     */
    public void setUserLikeCnt(String userLikeCnt) {
        this.userLikeCnt = userLikeCnt;
    }
}
