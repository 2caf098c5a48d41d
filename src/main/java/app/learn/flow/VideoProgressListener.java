/*
 * Callback contract through which a PWPlayerView reports state changes and playback progress
 * against a total.
 */
package app.learn.flow;

import com.zenritec.recite.widget.video.PWPlayerView;

public interface VideoProgressListener {
    void onStateChanged(int i, PWPlayerView pwPlayerView);

    void onProgress(long progress, long total, PWPlayerView pwPlayerView);
}
