/*
 * Serializable event carrying a VideoInfo; serializing it requires VideoInfo to be serializable.
 */
package com.zenritec.recite.event;

import com.zenritec.recite.ui.video.learn.bean.VideoInfo;

import java.io.Serializable;

/**学习视频结束后通知刷新上次学习模块
 *
 */
public class LastStudyVideo implements Serializable {

    public VideoInfo videoInfo;
}
