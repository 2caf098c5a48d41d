/*
 * Carries the update and configuration values that a server response returns, mapped by Gson from
 * snake_case keys, and tells callers whether an update applies. isValid compares the offered
 * version with the installed one, while the two check methods expose the force and normal update
 * flags.
 */
package app.update2;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zenritec.recite.LearnApp;
import com.torlalin.enviornment.utils.ClickUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * @Description: 版本信息
 */
public class VersionInfo implements Serializable {
    @SerializedName("new_version")
    public int versionCode;
    @SerializedName("apk_url")
    public String url;
    @SerializedName("version_name")
    public String versionName;

    @SerializedName("update_description")
    public String comment;

    @SerializedName("is_update")
    public boolean isNeedUpdate;

    /**
     * 是否强制升级
     */
    @SerializedName("force_update")
    public boolean isForceUpdate;

    /**
     * mp3地址
     */
    @SerializedName("listen_mp3_domain")
    public String ttsUrl;

    /**
     * 可可点配置
     */
    @SerializedName("coca_total")
    public int cocaTotal;

    @SerializedName("word_list_max")
    public int wordListMax;

    @SerializedName("menus")
    public List<MenuItem> menus;

    /** 微信群号码*/
    @SerializedName("wechat_group_num")
    public String weChatGroupNum;

    /** qq群号码*/
    @SerializedName("qq_group_num")
    public String qqGroupNum;

    /** 灵感采集最长录音时间*/
    @SerializedName("inspiration_max_duration")
    public int inspirationMaxDuration;

    /** 灵感采集中oaid开关*/
    @SerializedName("oaid_android_open")
    public int OAidAndroidOpen;

    /** 首页弹出框的频率 */
    @SerializedName("show_frequency")
    public int showFrequency;

    /**
     * These return the raw server flags and neither consults isValid, so a caller that needs both
     * checks must call each one.
     */
    public boolean checkIsForceUpdate(){
        return this.isForceUpdate;
    }
    public boolean checkIsNormalUpdate(){
        return this.isNeedUpdate;
    }

    /**
     * Valid only with a non-empty apk URL and a versionCode strictly above the version code
     * ClickUtils reports for the running app: offered 105 over installed 104 is valid, but 104
     * over 104 is not.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(url) && versionCode > ClickUtils.getVersionCode(LearnApp.getContext());
    }

    /**
     * Compares every field except upload_video_user_voice, and hashCode hashes the same set, so
     * the two stay consistent; menus are compared element by element through MenuItem.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VersionInfo)) {
            return false;
        }
        VersionInfo that = (VersionInfo) o;
        return versionCode == that.versionCode && isNeedUpdate == that.isNeedUpdate && isForceUpdate == that.isForceUpdate && cocaTotal == that.cocaTotal && wordListMax == that.wordListMax && Objects.equals(versionName, that.versionName) && Objects.equals(url, that.url) && Objects.equals(comment, that.comment) && Objects.equals(ttsUrl, that.ttsUrl) && Objects.equals(menus, that.menus) && Objects.equals(weChatGroupNum, that.weChatGroupNum) && Objects.equals(qqGroupNum, that.qqGroupNum) && inspirationMaxDuration == that.inspirationMaxDuration && Objects.equals(OAidAndroidOpen,that.OAidAndroidOpen) && showFrequency == that.showFrequency;
    }

    @Override
    public int hashCode() {
        return Objects.hash(versionName, versionCode, url, comment, isNeedUpdate, isForceUpdate, ttsUrl, cocaTotal, wordListMax, menus, weChatGroupNum, qqGroupNum, inspirationMaxDuration, OAidAndroidOpen, showFrequency);
    }

    private int upload_video_user_voice;

    public int getUpload_video_user_voice() {
        return upload_video_user_voice;
    }

    public void setUpload_video_user_voice(int upload_video_user_voice) {
        this.upload_video_user_voice = upload_video_user_voice;
    }
}
