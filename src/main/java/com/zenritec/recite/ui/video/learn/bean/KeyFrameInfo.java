package com.zenritec.recite.ui.video.learn.bean;

import java.io.Serializable;

/**
 * 视频关键帧说明（播放控制层展示用）
 */
public class KeyFrameInfo implements Serializable {
}
