/*
 * Describes one learning step in a video: when it fires, which kind of step it is (one of the five
 * type constants), and its content. @SerializedName maps action_time, and getActionTime turns its
 * milliseconds into whole seconds.
 */
package com.zenritec.recite.ui.video.learn.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 学习环节信息
 *                 action_time 为0时，无需判断，直接播放干扰词框
 *                 action_time 单位ms，getActionTime() 向上取整为秒，小于0时返回-1
 */
public class VideoActionInfo implements Serializable {
    /**
     * Starts at -1, so if JSON omits action_time the getter returns -1.
     */
    @SerializedName("action_time")
    public long actionTime=-1l;

    public int type;

    public static final int ACTION_TYPE_ALTERNATIVE =1 ;//选择
    public static final int ACTION_TYPE_PRONUNCIATION_GAME =2 ;//跟读
    public static final int ACTION_TYPE_SPOKEN_ANSWER =3 ;//举手
    public static final int ACTION_TYPE_DUBBING_CHOOSE =4 ;//配音-选择
    public static final int ACTION_TYPE_DUBBING_SHOW =5 ;//配音-播放

    public VideoActionContent content;

    /**
     * Rounds up: 1200 ms gives ceil(1.2) = 2, 0 gives 0, and any negative value gives -1.
     */
    public long getActionTime() {
        if(actionTime>=0){//至少0时就显示干扰词
            return  (long) (Math.ceil(actionTime / 1000.0F));
        }else {
            return -1;
        }
    }

    public VideoActionContent getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public void setActionTime(long actionTime) {
        this.actionTime = actionTime;
    }

    public void setContent(VideoActionContent content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }
}
