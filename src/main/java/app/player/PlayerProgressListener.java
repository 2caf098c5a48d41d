package app.player;

/**
 * 播放进度监听
 */
public interface PlayerProgressListener {

    /**
     * 播放进度
     * @param progressMills 播放的进度
     * @param bufferProgress 缓冲的进度
     */
    void onProgress(long progressMills, long bufferProgress);

    /**
     * 缓冲状态回调
     * @param state 状态
     */
    void onState(int state);
}
