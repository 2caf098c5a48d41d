package com.zenritec.recite.widget.video.callback;

/**
 * 视频互动内容的回调
 */
public interface InteractionCallback {

    /**
     * The interaction at this position became active.
     */
    default void onActivated(int position) {
    }

    void onAction(int action);

    void onSeekComplete(boolean dismissed, long targetMillis, int from);
}
