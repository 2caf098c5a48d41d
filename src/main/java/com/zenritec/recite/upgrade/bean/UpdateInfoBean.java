/*
 * Holds the server's upgrade and config reply as parsed by Gson: the offered version, its download
 * url and text, and whether an update is suggested or forced. It also carries other settings, such
 * as listen_mp3_domain, word limits, menus and group numbers. isValid decides whether the offer
 * applies by comparing versionCode with the installed app's version. equals and hashCode cover
 * nearly every parsed field, so two replies are equal only when all those settings match.
 */
package com.zenritec.recite.upgrade.bean;

import android.text.TextUtils;

import com.torlalin.enviornment.utils.ClickUtils;

import com.google.gson.annotations.SerializedName;
import com.zenritec.recite.LearnApp;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class UpdateInfoBean implements Serializable {

    @SerializedName("new_version")
    public int versionCode;

    @SerializedName("version_name")
    public String versionName;

    @SerializedName("apk_url")
    public String url;

    @SerializedName("update_description")
    public String comment;

    //是否需要升级，可忽略升级
    @SerializedName("is_update")
    public boolean isNeedUpdate;
    //是否为强制升级
    @SerializedName("force_update")
    public boolean isForceUpdate;
    /**
     * Filled from the key listen_mp3_domain, so the field name and key differ.
     */
    @SerializedName("listen_mp3_domain")
    public String ttsUrl;

    @SerializedName("coca_total")
    public int cocaTotal;

    @SerializedName("word_list_max")
    public int wordListMax;

    @SerializedName("menus")
    public List<Menu> menus;

    @SerializedName("wechat_group_num")
    public String weChatGroupNum;

    @SerializedName("qq_group_num")
    public String qqGroupNum;

    /**
     * Parsed under its own field name because it has no SerializedName. Its getter and setter are
     * the only code here that touches it.
     */
    public int upload_video_user_voice;

    /**
     * True only when url is non-empty and versionCode is strictly greater than
     * ClickUtils.getVersionCode for LearnApp.instance. For example, offered 120 against installed
     * 120 gives false, and 121 gives true. It ignores isNeedUpdate and isForceUpdate, so callers
     * check those separately.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(url) && versionCode > ClickUtils.getVersionCode(LearnApp.instance);
    }

    /**
     * Returns the parsed force_update flag as is, without consulting isValid.
     */
    public boolean checkIsForceUpdate() {
        return isForceUpdate;
    }

    public boolean checkIsNormalUpdate() {
        return isNeedUpdate;
    }

    /**
     * Compares fourteen fields: the five ints, the two update flags and the strings and menus
     * through Objects.equals. upload_video_user_voice is not compared, so beans that differ only
     * there are equal. Menus compare as lists, in order, through Menu.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateInfoBean)) {
            return false;
        }
        UpdateInfoBean updateInfoBean = (UpdateInfoBean) obj;
        if (this.versionCode != updateInfoBean.versionCode) {
            return false;
        }

        if (this.isNeedUpdate != updateInfoBean.isNeedUpdate) {
            return false;
        }

        if (this.isForceUpdate != updateInfoBean.isForceUpdate) {
            return false;
        }

        if (this.cocaTotal != updateInfoBean.cocaTotal) {
            return false;
        }

        if (this.wordListMax != updateInfoBean.wordListMax) {
            return false;
        }

        if (!Objects.equals(this.versionName, updateInfoBean.versionName)) {
            return false;
        }

        if (!Objects.equals(this.url, updateInfoBean.url)) {
            return false;
        }

        if (!Objects.equals(this.comment, updateInfoBean.comment)) {
            return false;
        }

        if (!Objects.equals(this.ttsUrl, updateInfoBean.ttsUrl)) {
            return false;
        }

        if (!Objects.equals(this.menus, updateInfoBean.menus)) {
            return false;
        }

        if (!Objects.equals(this.weChatGroupNum, updateInfoBean.weChatGroupNum)) {
            return false;
        }

        if (!Objects.equals(this.qqGroupNum, updateInfoBean.qqGroupNum)) {
            return false;
        }

        if(this.inspirationMaxDuration != updateInfoBean.inspirationMaxDuration){
            return false;
        }

        if(!Objects.equals(this.OAidAndroidOpen, updateInfoBean.OAidAndroidOpen)){
            return false;
        }

        return true;
    }

    public int getUpload_video_user_voice() {
        return upload_video_user_voice;
    }

    /**
     * Hashes the same fourteen fields that equals compares, so equal beans get equal hash codes.
     * The menus list hash builds on Menu.hashCode.
     */
    @Override
    public int hashCode() {
        return Objects.hash(versionName, versionCode, url, comment, isNeedUpdate,
                isForceUpdate, ttsUrl, cocaTotal, wordListMax, menus,weChatGroupNum,qqGroupNum,inspirationMaxDuration,OAidAndroidOpen);
    }

    public void setUpload_video_user_voice(int upload_video_user_voice) {
        this.upload_video_user_voice = upload_video_user_voice;
    }
    /**
     * Declared after the methods, but Gson parses it like the fields above. Both this field and
     * the next take part in equals and hashCode.
     */
    @SerializedName("inspiration_max_duration")
    public int inspirationMaxDuration;

    @SerializedName("oaid_android_open")
    public int OAidAndroidOpen;
}
