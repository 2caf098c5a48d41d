package com.zenritec.recite.ui.video.speechgame.view;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 点读录音状态
 */
@Retention(RetentionPolicy.SOURCE)
public @interface VideoSpeechState {
    /**
     * 点击开始
     */
    int TO_START = 0;
    /**
     * 待开始
     */
    int IDLE = 1;
    /**
     * 准备开始
     */
    int TO_START_IN_PROCESS = 2;
    /**
     * 开始录音
     */
    int RECORDING = 3;
    /**
     * 错误
     */
    int ERROR = 4;
}
