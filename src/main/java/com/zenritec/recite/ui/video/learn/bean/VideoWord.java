/*
 * Plain record linking a video to a word, with belong and origin ids and types and an order; it
 * has no methods.
 */
package com.zenritec.recite.ui.video.learn.bean;

import java.io.Serializable;

/**
 * 视频对应单词课程信息
 */
public class VideoWord implements Serializable {

    public String belongId;

    public int belongType;

    public int order;

    public String originId;

    public int originType;

    public int videoId;

    public String word;
}
