package sound;

/**
 * Told when an option's sound starts playing, so the host can pause its video.
 */
public interface SoundResultCallBack {

    void onSoundResult();
}
