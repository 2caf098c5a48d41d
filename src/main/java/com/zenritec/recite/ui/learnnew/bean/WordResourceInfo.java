/*
 * Gson bean for one word's syllable timing, example texts and media URLs. The JSON key
 * example_video_url fills sceneTipUrl, and word_video_url fills entryTestUrl. Both video getters
 * first look up a locally cached file. The cache key is built from the word, the remote URL's hash
 * and its suffix. If no cached file exists, they fall back to the remote URL or to "".
 * getEntryTestDefaultUrl picks a random file from the default video folder once and keeps it in
 * defaultLocalPath.
 */
package com.zenritec.recite.ui.learnnew.bean;

import com.zenritec.recite.net.FileDownloadUtil;
import android.text.TextUtils;

import com.zenritec.recite.cache.VideoCacheManager;
import com.torlalin.enviornment.utils.LogUtil;

import com.google.gson.annotations.SerializedName;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.Serializable;
import java.util.Random;

public class WordResourceInfo implements Serializable {

    /**
     * A single static instance is returned by getDefaultSyllableTimePoint to every caller.
     * Changing its public fields affects them all.
     */
    public static final TimePoint DEFAULT_TIME = new TimePoint();

    public String word;

    //音标卡点信息
    @SerializedName("syllable_time_point")
    public TimePoint syllableTimePoint;

    //单词的音标信息
    @SerializedName("syllable")
    public String syllable;

    //单词示例
    @SerializedName("example_label")
    public String exampleLabel;

    @SerializedName("example_cn")
    public String example_cn;

    @SerializedName("example_en_labeled")
    public String exampleEnLabeled;

    /**
     * Filled lazily by getEntryTestDefaultUrl. Because it is serialized, the chosen file travels
     * with the object.
     */
    @SerializedName("defaultLocalPath")
    public String defaultLocalPath;

    //以下地址全部是网络地址
    //示例图标云地址
    @SerializedName("mean_pic_url")
    public String meanPicUrl;

    //示例小视频的云地址
    @SerializedName("example_video_url")
    public String sceneTipUrl;
    //示例小视频第一帧的云地址
    @SerializedName("example_video_cover")
    public String sceneTipCoverUrl;
    //音标跟读视频的云地址
    @SerializedName("word_video_url")
    public String entryTestUrl;
    //示例图标显示的示例
    @SerializedName("pic_example_en_labeled")
    public String picExampleEnLabeled;
    //示例图标依图意思的中文
    @SerializedName("pic_example_pic_cn")
    public String picExamplePicCn;


    /**
     * 获取一个默认的内建的视频缓存下来
     */
    public String getEntryTestDefaultUrl() {
        // A file is only picked while the path is empty, so later calls return the same file.
        if (TextUtils.isEmpty(defaultLocalPath)) {
            File dir = VideoCacheManager.getDefaultVideoDir();
            // A missing folder is reported to the crash reporter and "" is returned. Nothing is
            // stored, so the next call tries again.
            if (!dir.exists()) {
                CrashReport.postCatchedException(new Throwable("WordResourceInfo getEntryTestDefaultUrl 3 null files==null || files.length==0"));
                return "";
            }
            File[] files = dir.listFiles();
            // A null listing or an empty folder is handled like a missing folder: it is reported
            // and "" is returned.
            if (files == null || files.length == 0) {
                CrashReport.postCatchedException(new Throwable("WordResourceInfo 1 getEntryTestDefaultUrl 1 null files==null || files.length==0"));
                return "";
            }
            // With 4 files, nextInt(4) yields an index from 0 to 3.
            Random random = new Random();
            defaultLocalPath = files[random.nextInt(files.length)].getAbsolutePath();
        }
        // Reached only when the path was already set. This check guards the return of an empty
        // value.
        if (TextUtils.isEmpty(defaultLocalPath)) {
            CrashReport.postCatchedException(new Throwable("WordResourceInfo getEntryTestDefaultUrl 2 null files==null || files.length==0"));
            return "";
        }
        return defaultLocalPath;
    }

    /**
     * 从本地拿入门测视频地址
     */
    public String getEntryTestUrl() {
        String videoUrl;
        // With no entryTestUrl the key is "". The order is the cached path, then the remote URL,
        // then "".
        String path = VideoCacheManager.getInstance().getCachedPath(getEntryTestUrlKey());
        if (!TextUtils.isEmpty(path)) {
            LogUtil.debug("WordResourceInfoLearnPreLoadFragment得到本得视频入门测" + path);
            videoUrl = path;
        } else if (!TextUtils.isEmpty(entryTestUrl)) {
            videoUrl = entryTestUrl;
        } else {
            videoUrl = "";
        }
        LogUtil.debug("WordResourceInfoLearnPreLoadFragment返回网络视频入门测" + entryTestUrl);
        // Returns the cached local path when present, otherwise the remote URL, otherwise "".
        return videoUrl;
    }

    /**
     * 视频的缓存键，带地址的哈希值
     */
    public String getEntryTestUrlKey() {
        // For word "apple" the key reads apple_begin_<hash>.<suffix>. A changed URL therefore gets
        // a new cache entry.
        String key = "";
        if (!TextUtils.isEmpty(entryTestUrl)) {
            StringBuilder sb = new StringBuilder();
            sb.append(word + "_begin_");
            // String.hashCode can be negative, so the key may contain a minus sign.
            sb.append(entryTestUrl.hashCode());
            sb.append(".");
            sb.append(FileDownloadUtil.getFileSuffix(entryTestUrl));
            key = sb.toString();
        }
        return key;
    }

    /**
     * 小视频的缓存键，带地址的哈希值
     */
    public String getSceneTipUrlKey() {
        String key = "";
        if (!TextUtils.isEmpty(sceneTipUrl)) {
            StringBuilder sb = new StringBuilder();
            // Same layout as the entry-test key, but with "_sentence_", so a word's two videos
            // never share a key.
            sb.append(word + "_sentence_");
            sb.append(sceneTipUrl.hashCode());
            sb.append(".");
            sb.append(FileDownloadUtil.getFileSuffix(sceneTipUrl));
            key = sb.toString();
        }
        return key;
    }

    public void setSyllableTimePoint(TimePoint syllableTimePoint) {
        this.syllableTimePoint = syllableTimePoint;
    }

    public TimePoint getDefaultSyllableTimePoint() {
        return DEFAULT_TIME;
    }

    /**
     * This is null when the JSON lacks the key. getDefaultSyllableTimePoint offers the shared
     * default instead.
     */
    public TimePoint getSyllableTimePoint() {
        return syllableTimePoint;
    }

    public String getSyllable() {
        return syllable;
    }

    public void setSyllable(String syllable) {
        this.syllable = syllable;
    }

    public String getExample_cn() {
        return example_cn;
    }

    public void setExample_cn(String example_cn) {
        this.example_cn = example_cn;
    }

    public String getExampleEnLabeled() {
        return exampleEnLabeled;
    }

    public void setExampleEnLabeled(String exampleEnLabeled) {
        this.exampleEnLabeled = exampleEnLabeled;
    }

    public String getExampleLabel() {
        return exampleLabel;
    }

    public void setExampleLabel(String exampleLabel) {
        this.exampleLabel = exampleLabel;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getSceneTipUrl() {
        String videoUrl;
        // Uses the same order as getEntryTestUrl: the cached path, then sceneTipUrl, then "".
        String path = VideoCacheManager.getInstance().getCachedPath(getSceneTipUrlKey());
        if (!TextUtils.isEmpty(path)) {
            LogUtil.debug("WordResourceInfoLearnPreLoadFragment得到本地");
            videoUrl = path;
        } else if (!TextUtils.isEmpty(this.sceneTipUrl)) {
            videoUrl = this.sceneTipUrl;
        } else {
            videoUrl = "";
        }
        LogUtil.debug("WordResourceInfoLearnPreLoadFragment返回网络");
        return videoUrl;
    }

    public void setSceneTipUrl(String sceneTipUrl) {
        this.sceneTipUrl = sceneTipUrl;
    }

    public void setEntryTestUrl(String entryTestUrl) {
        this.entryTestUrl = entryTestUrl;
    }

    public String getMeanPicUrl() {
        return meanPicUrl;
    }

    public void setMeanPicUrl(String meanPicUrl) {
        this.meanPicUrl = meanPicUrl;
    }

    public String getSceneTipCoverUrl() {
        return sceneTipCoverUrl;
    }

    public void setSceneTipCoverUrl(String sceneTipCoverUrl) {
        this.sceneTipCoverUrl = sceneTipCoverUrl;
    }

    public String getPicExampleEnLabeled() {
        return picExampleEnLabeled;
    }

    public void setPicExampleEnLabeled(String picExampleEnLabeled) {
        this.picExampleEnLabeled = picExampleEnLabeled;
    }

    public String getPicExamplePicCn() {
        return picExamplePicCn;
    }

    public void setPicExamplePicCn(String picExamplePicCn) {
        this.picExamplePicCn = picExamplePicCn;
    }
}
