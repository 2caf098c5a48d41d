package app.player;

/**
 * Callbacks for buffering percentage and playback state changes.
 */
public interface PlayerBufferListener {

    /**
     * 缓冲百分比
     * @param bufferPercent 缓冲百分比
     */
    void onBufferPercent(int bufferPercent);

    /**
     * 播放状态
     * @param isInPlaybackState 是否处于可播放状态
     * @param whatStat 播放状态
     * @param percent 缓冲百分比
     */
    void onPlayerEvent(boolean isInPlaybackState, long whatStat, int percent);
}
