/*
 * Two callbacks: a seek target in milliseconds, and a notice that an interaction was shown.
 */
package com.zenritec.recite.widget.video.callback;

/**
 * 视频互动层的进度回调
 */
public interface InteractionProgressListener {

    void onSeekTo(long targetMillis);

    void onInteractionShown();
}
