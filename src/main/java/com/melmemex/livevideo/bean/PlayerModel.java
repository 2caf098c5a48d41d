/*
 * Mutable holder for the arguments handed to a video player: the play mode (live by default), a
 * video URL (empty by default) and a start position that stays 0 unless set.
 */
package com.melmemex.livevideo.bean;

/**
 *  描述：用于封装播放视频数据结构，用于传参
 */

public class PlayerModel {

    public enum PLAYER_TYPE {
        PLAYER_TYPE_VOD, // 点播
        PLAYER_TYPE_LIVE // 直播
    }

    // 播放器模式
    private PLAYER_TYPE playerType = PLAYER_TYPE.PLAYER_TYPE_LIVE;
    // 点播视频资源
    private String videoUrl = "";
    // 点播视频拖动位置
    private int startTime;


    public PLAYER_TYPE getPlayerType() {
        return playerType;
    }

    public int getStartTime() {
        return startTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setPlayerType(PLAYER_TYPE playerType) {
        this.playerType = playerType;
    }

    /**
     * The value is stored as given, with no range check.
     */
    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
