/*
 * Tracks which page is shown and which video mode is active, each as an int taken from the
 * constants below.
 */
package com.zenritec.recite.ui.video.learn.bean;

/**
 * 界面学习的状态，播放界面和视频练习界面
 */
public class PageLearnState {

    /**
     * Page values are 1 and 2 and video values are 3 and 4, kept in separate fields; the
     * constructor does not check that a passed value is one of these.
     */
    public static int PAGE_STATE_VIDEO = 1;
    public static int PAGE_STATE_WORD = 2;

    public static int VIDEO_STATE_LEARN = 3;
    public static int VIDEO_STATE_DUB = 4;

    // 页面展示的状态，播放界面和视频练习界面
    public int pageState;
    // 视频学习的状态
    public int videoState;

    public PageLearnState(int pageState,int videoState){
        this.pageState = pageState;
        this.videoState = videoState;
    }

    public int getPageState() {
        return pageState;
    }

    public int getVideoState() {
        return videoState;
    }

    public void setPageState(int pageState) {
        this.pageState = pageState;
    }

    public void setVideoState(int videoState) {
        this.videoState = videoState;
    }
}
