/*
 * Callback interface declaring onFinish2, which signals that playback has finished.
 */
package app.player;

public interface PlayerFinishListener {
    /**
     * 完成播放
     */
    void onFinish2();
}
