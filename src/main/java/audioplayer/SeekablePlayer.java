package audioplayer;

/**
 * 音频播放器
 */

public interface SeekablePlayer<T> extends Player<T> {

    /**
     * 跳转到指定时刻
     *
     * @param progress
     */
    void seekTo(int progress);
}
