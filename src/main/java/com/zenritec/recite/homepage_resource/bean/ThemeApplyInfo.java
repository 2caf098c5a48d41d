/*
 * Rotation state for homepage themes, stored as JSON: two queues of theme ids, a current index
 * into each, a checksum of the shown theme, and the time of the last change. fromJsonString and
 * toJsonString round-trip the whole object through Gson, so any field added here is saved and
 * restored with no further code.
 */
package com.zenritec.recite.homepage_resource.bean;

import androidx.annotation.Keep;

import com.google.gson.Gson;

import java.util.List;

@Keep
public class ThemeApplyInfo {

    /**
     * Queues hold theme ids as Integer. Nothing here ties an index to the size of its queue, so
     * whoever advances an index must keep it in range.
     */
    private List<Integer> themeQueue;//轮询队列
    private List<Integer> primaryThemeQueue;//首次安装轮询队列

    private int currentThemeIndex;//轮询的当前位置
    private int currentPrimaryThemeIndex;//首次安装轮询的当前位置

    /**
     * 当前展示的主题对应的checksum,当主题序列发生变化的时候用于比对当前的主题。
     */
    private String checkSum;

    /**
     * 最后一次主题更新时间
     */
    private long lastThemeApplyTime;

    /**
     * Gson returns null for a null or empty input and throws JsonSyntaxException for malformed
     * JSON. Fields absent from the JSON keep Java defaults, such as 0 for both indexes and
     * lastThemeApplyTime.
     */
    public static ThemeApplyInfo fromJsonString(String jsonString) {
        Gson gson = new Gson();
        return gson.fromJson(jsonString, ThemeApplyInfo.class);
    }

    public String getCheckSum() {
        return checkSum;
    }

    public int getCurrentPrimaryThemeIndex() {
        return currentPrimaryThemeIndex;
    }

    public int getCurrentThemeIndex() {
        return currentThemeIndex;
    }

    public long getLastThemeApplyTime() {
        return lastThemeApplyTime;
    }

    public List<Integer> getPrimaryThemeQueue() {
        return primaryThemeQueue;
    }

    public List<Integer> getThemeQueue() {
        return themeQueue;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    public void setCurrentPrimaryThemeIndex(int currentPrimaryThemeIndex) {
        this.currentPrimaryThemeIndex = currentPrimaryThemeIndex;
    }

    public void setCurrentThemeIndex(int currentThemeIndex) {
        this.currentThemeIndex = currentThemeIndex;
    }

    public void setLastThemeApplyTime(long lastThemeApplyTime) {
        this.lastThemeApplyTime = lastThemeApplyTime;
    }

    public void setPrimaryThemeQueue(List<Integer> primaryThemeQueue) {
        this.primaryThemeQueue = primaryThemeQueue;
    }

    public void setThemeQueue(List<Integer> themeQueue) {
        this.themeQueue = themeQueue;
    }

    /**
     * Every non-transient field is serialized. Gson omits null fields by default, so a null
     * checkSum or queue is simply absent from the string and reads back as null.
     */
    public String toJsonString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
