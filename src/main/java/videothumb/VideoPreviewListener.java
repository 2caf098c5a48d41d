/*
 * Receives preview progress times and the end of each preview run.
 */
package videothumb;

/**
 * 播放视频的进度回调
 *
 */
public interface VideoPreviewListener {
    void onPreviewProgress(int time);
    void onPreviewFinished();

}
