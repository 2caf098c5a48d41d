/*
 * Callback interface for playback seek, speed change, pause and play events.
 */
package listeners;

public interface PlayerListener {
    void onSeek(int progress);

    void onSpeedChange(float speedPosition);

    void onPause();

    void onPlay();
}
