package app.player;

/**
 * 外部调用的播放接口
 */
public interface PlayerController{

    /**
     * Negative sentinel values; interface fields are implicitly public, static and final.
     */
    int VALUE_UNSET = -1;
    /**
     * Differs from VALUE_UNSET, so callers can tell the two cases apart.
     */
    int VALUE_UNAVAILABLE = -2;

    /**
     * 停止播放
     */
    void onStop();

    /**
     * 视频暂停
     */
    void onPause();

    /**
     * 视频继续开始
     */
    void onResume();

    /**
     * 恢复直播播放
     */
    void onResumeLive();

    /**
     * 跳转到指定位置
     * @param msec 目标位置
     */
    void onSeekTo(int msec);


    /**
     * 设置倍速播放.
     * @param speedFactor 倍速比
     */
    void onSpeedChange(float speedFactor);

    /**
     * 切换清晰度
     * @param index 清晰度索引
     */
    void onQualityChange(int index);

    /**
     * 设置时长
     * @param duration 时长
     */
    void onDurationChange(long duration);

    /**
     * 更新缓冲进度
     * @param msec 进度数字
     */
    void onBufferUpdate(long msec);
}
