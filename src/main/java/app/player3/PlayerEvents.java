/*
 * Static notification hooks for start, stop and buffering events on a PlaybackCallback; as
 * written, each one returns without using its arguments.
 */
package app.player3;

import android.media.MediaPlayer;

public final class PlayerEvents {
  public static void notifyStart(PlaybackCallback playbackCallback) {
  }

  public static void notifyStop(PlaybackCallback playbackCallback) {
  }

  public static void notifyBufferingUpdate(PlaybackCallback mMediaPlayer, MediaPlayer mediaPlayer, int remainingBuffers) {
  }
}
