package playback;

/**
 * Playback control events of a player view: start, pause, resume, seek (ms) and speed change.
 */
public interface BaseQuestionView {
    void onStart();

    void onPause();

    void onResume();

    void onSeekTo(int timeSeek);

    void onSpeedChange(float speed);
}
