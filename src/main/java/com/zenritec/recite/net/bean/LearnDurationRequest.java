package com.zenritec.recite.net.bean;

/**
 * 上传学习时长: a duration (ms) of one learn type; build() gives the form parameters.
 */
public class LearnDurationRequest extends BaseRequest {
    public int type;
    public long duration;

    private LearnDurationRequest(int type, long duration) {
        this.type = type;
        this.duration = duration;
    }

    public static LearnDurationRequest create(int type, long duration) {
        return new LearnDurationRequest(type, duration);
    }
}
