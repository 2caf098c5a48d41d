/*
 * Holds the text and media for one word: audio, video and cover URLs, example sentence data,
 * syllable timing and a default local video. Two video getters first ask VideoCacheManager for a
 * local copy under a key built from word, tagId and the remote URL's hash. If none is found they
 * fall back to the remote URL, or "" when there is none. The default video is drawn at random from
 * the default video directory, then remembered. When the directory is missing or empty, the asset
 * copy is requested.
 */
package app.recite.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zenritec.recite.cache.VideoCacheManager;
import com.zenritec.recite.ui.tabmain.TabMainActivity;
import com.torlalin.enviornment.utils.LogUtil;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.Random;

import com.zenritec.recite.ui.learnnew.bean.SyllableTimePoint;
import app.word.model.SyllableAnime;
import text.TextBuilder2;

public class WordResource implements Serializable {
    /**
     * One static instance shared by every WordResource and returned by
     * getDefaultSyllableTimePoint, so changes to it affect all of them. Being static, it is not
     * serialized.
     */
    private static final SyllableTimePoint DEFAULT_TIME = new SyllableTimePoint();
    private int wordMediaId;
    private long mediaFavouriteCount;
    private boolean mediaFavouriteStatus;
    private String cnData;
    private CharSequence enData;
    private String exampleCn;
    private String exampleEnLabeled;
    private String exampleLabel;
    private String syllable;
    private SyllableTimePoint syllableTimePoint;
    private int tagId;
    private String wordVideoUrl;
    private String word;
    private List<Integer> fullTimeline;
    private String wordAudioUrl;
    private String wordAudio1Url;
    private String wordVideoBackgroundUrl;
    private String wordVideoCover;
    private String exampleVideoUrl;
    private String exampleAudioUrl;
    private String exampleVideoCover;

    /**
     * This field is kept by both Gson and Java serialization, so a restored resource returns the
     * same default video.
     */
    @SerializedName("defaultLocalPath")
    private String defaultLocalPath;

    /**
     * Starts null and is filled only through setSyllableAnimeFull, so callers of the getter must
     * handle null.
     */
    private SyllableAnime syllableAnimeFull = null;


    // 未设置时从默认视频目录中随机取一个
    public String getEntryTestDefaultUrl() {
        // A previously chosen path is returned as is, without checking that the file still exists.
        if (!TextUtils.isEmpty(defaultLocalPath)) {
            return defaultLocalPath;
        }
        File videoList = VideoCacheManager.getDefaultVideoDir();
        // Every failure branch asks TabMainActivity.copyVideoAssetsOnce to fill the directory and
        // returns "" without caching anything, so a later call looks again.
        if (videoList.exists()) {
            File[] list = videoList.listFiles();
            // listFiles returns null when the path is not a readable directory; that case is
            // treated like an empty one.
            if ((list == null) || (list.length == 0)) {
                TabMainActivity.copyVideoAssetsOnce();
                return "";
            } else {
                // The pick is uniform across the files (e.g. three files give index 0, 1 or 2). It
                // is stored, so later calls return the same file instead of drawing again.
                int index = (new Random()).nextInt(list.length);
                defaultLocalPath = list[index].getAbsolutePath();
                if (TextUtils.isEmpty(defaultLocalPath)) {
                    TabMainActivity.copyVideoAssetsOnce();
                    return "";
                }
                return defaultLocalPath;
            }
        } else {
            TabMainActivity.copyVideoAssetsOnce();
            return "";
        }
    }

    public String getEntryTestUrl() {
        // Checks for a local copy first, then the remote wordVideoUrl, and returns "" when neither
        // exists, so the result is never null.
        String cachedPath = VideoCacheManager.getInstance().getCachedPath(getEntryTestUrlKey());
        if (!TextUtils.isEmpty(cachedPath)) {
            LogUtil.debug("WordResourceInfoLearnPreLoadFragment得到本得视频入门测" + cachedPath);
        } else if (!TextUtils.isEmpty(wordVideoUrl)) {
            cachedPath = wordVideoUrl;
        } else {
            cachedPath = "";
        }
        LogUtil.debug(TextBuilder2.newBuilder("").append(wordVideoUrl).toString());
        return cachedPath;
    }

    /**
     * The key is built from word, tagId and String.hashCode of the URL, which may be negative. For
     * example, apple, 3 and a hash of -42 give apple_3__begin_-42. A changed URL therefore gets a
     * new key, and the old cached file is not reused.
     */
    public String getEntryTestUrlKey() {
        if (!TextUtils.isEmpty(wordVideoUrl)) {
            return word + "_" + tagId + "__begin_" + wordVideoUrl.hashCode();
        }
        return "";
    }

    /**
     * Same lookup order as getEntryTestUrl, but for the example video: local copy, then
     * exampleVideoUrl, then "".
     */
    public String getSceneTipUrl() {
        String cachedPath = VideoCacheManager.getInstance().getCachedPath(getSceneTipUrlKey());
        if (!TextUtils.isEmpty(cachedPath)) {
            LogUtil.debug("WordResourceInfoLearnPreLoadFragment得到本地");
        } else if (!TextUtils.isEmpty(exampleVideoUrl)) {
            cachedPath = exampleVideoUrl;
        } else {
            cachedPath = "";
        }
        LogUtil.debug("WordResourceInfoLearnPreLoadFragment返回网络");
        return cachedPath;
    }

    /**
     * Uses the __sentence_ marker where getEntryTestUrlKey uses __begin_, so a word's two videos
     * never share a key even when their URLs match.
     */
    public String getSceneTipUrlKey() {
        if (!TextUtils.isEmpty(exampleVideoUrl)) {
            return word + "_" + tagId + "__sentence_" + exampleVideoUrl.hashCode();
        }
        return "";
    }

    public String getCnData() {
        return cnData;
    }

    public SyllableTimePoint getDefaultSyllableTimePoint() {
        return DEFAULT_TIME;
    }

    public CharSequence getEnData() {
        return enData;
    }

    public String getExampleAudioUrl() {
        return exampleAudioUrl;
    }

    public String getExampleCn() {
        return exampleCn;
    }

    public String getExampleEnLabeled() {
        return exampleEnLabeled;
    }

    public String getExampleLabel() {
        return exampleLabel;
    }

    public String getExampleVideoCover() {
        return exampleVideoCover;
    }

    public String getExampleVideoUrl() {
        return exampleVideoUrl;
    }

    public List<Integer> getFullTimeline() {
        return fullTimeline;
    }

    public long getMediaFavouriteCount() {
        return mediaFavouriteCount;
    }

    public String getSyllable() {
        return syllable;
    }

    public SyllableAnime getSyllableAnimeFull() {
        return syllableAnimeFull;
    }

    public SyllableTimePoint getSyllableTimePoint() {
        return syllableTimePoint;
    }

    public int getTagId() {
        return tagId;
    }

    public String getWord() {
        return word;
    }

    public String getWordAudio1Url() {
        return wordAudio1Url;
    }

    public String getWordAudioUrl() {
        return wordAudioUrl;
    }

    public int getWordMediaId() {
        return wordMediaId;
    }

    public String getWordVideoBackgroundUrl() {
        return wordVideoBackgroundUrl;
    }

    public String getWordVideoCover() {
        return wordVideoCover;
    }

    public boolean isMediaFavouriteStatus() {
        return mediaFavouriteStatus;
    }

    public void setCnData(String cnData) {
        this.cnData = cnData;
    }

    public void setEnData(CharSequence enData) {
        this.enData = enData;
    }

    public void setExampleAudioUrl(String exampleAudioUrl) {
        this.exampleAudioUrl = exampleAudioUrl;
    }

    public void setExampleCn(String exampleCn) {
        this.exampleCn = exampleCn;
    }

    public void setExampleEnLabeled(String exampleEnLabeled) {
        this.exampleEnLabeled = exampleEnLabeled;
    }

    public void setExampleLabel(String exampleLabel) {
        this.exampleLabel = exampleLabel;
    }

    public void setExampleVideoCover(String exampleVideoCover) {
        this.exampleVideoCover = exampleVideoCover;
    }

    /**
     * Replacing this URL changes getSceneTipUrlKey, so a copy cached under the old key is no
     * longer found.
     */
    public void setExampleVideoUrl(String exampleVideoUrl) {
        this.exampleVideoUrl = exampleVideoUrl;
    }

    public void setFullTimeline(List<Integer> fullTimeline) {
        this.fullTimeline = fullTimeline;
    }

    public void setMediaFavouriteCount(long mediaFavouriteCount) {
        this.mediaFavouriteCount = mediaFavouriteCount;
    }

    public void setMediaFavouriteStatus(boolean mediaFavouriteStatus) {
        this.mediaFavouriteStatus = mediaFavouriteStatus;
    }

    public void setSyllable(String syllable) {
        this.syllable = syllable;
    }

    public void setSyllableAnimeFull(SyllableAnime syllableAnime) {
        this.syllableAnimeFull = syllableAnime;
    }

    public void setSyllableTimePoint(SyllableTimePoint syllableTimePoint) {
        this.syllableTimePoint = syllableTimePoint;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setWordAudio1Url(String wordAudio1Url) {
        this.wordAudio1Url = wordAudio1Url;
    }

    public void setWordAudioUrl(String wordAudioUrl) {
        this.wordAudioUrl = wordAudioUrl;
    }

    public void setWordMediaId(int wordMediaId) {
        this.wordMediaId = wordMediaId;
    }

    public void setWordVideoBackgroundUrl(String wordVideoBackgroundUrl) {
        this.wordVideoBackgroundUrl = wordVideoBackgroundUrl;
    }

    public void setWordVideoCover(String wordVideoCover) {
        this.wordVideoCover = wordVideoCover;
    }

    /**
     * Replacing this URL changes getEntryTestUrlKey, so a copy cached under the old key is no
     * longer found.
     */
    public void setWordVideoUrl(String wordVideoUrl) {
        this.wordVideoUrl = wordVideoUrl;
    }
}
