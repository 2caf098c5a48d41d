/*
 * Holds one page of an audio source: its url, duration, page number, play position, and the load
 * response code and message. One constructor records a response with only a code and message, so
 * url stays empty and page stays 1. The other records a loaded page with url, duration and page
 * number, leaving the message empty. Getters and setters turn null strings into empty ones.
 */
package app.learn3;

import androidx.annotation.NonNull;

// 音频分页信息
public class AudioPageInfo {
    private int duration = 0;

    private int page = 1;

    private int currPos = 0;

    // 音频地址
    private String url = "";

    private int responseCode;

    // 音频地址加载返回的信息
    private String responseMsg = "";

    @NonNull
    @Override
    public String toString() {
        return "ReadAudioPageInfo{" +
                ", duration=" + duration +
                ", page=" + page +
                ", currPos=" + currPos +
                ", responseCode=" + responseCode +
                ", responseMsg=" + responseMsg + " \n" +
                "url='" + url + '\'' +
                '}';
    }

    public AudioPageInfo(int rc, String msg) {
        responseCode = rc;
        responseMsg = msg;
    }

    /**
     * aurl is stored without a null check, but getUrl still returns an empty string for a null
     * url.
     */
    public AudioPageInfo(int rc, String aurl,int adu,int page) {
        responseCode = rc;
        url = aurl;
        duration = adu;
        this.page = page;
    }

    public int getCurrPos() {
        return currPos;
    }

    public int getDuration() {
        return duration;
    }

    public int getPage() {
        return page;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMsg() {
        return responseMsg == null ? "" : responseMsg;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    /**
     * currPos starts at 0 and changes only through this setter.
     */
    public void setCurrPos(int currPos) {
        this.currPos = currPos;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg != null ? responseMsg : "";
    }

    public void setUrl(String url) {
        this.url = url != null ? url : "";
    }
}
