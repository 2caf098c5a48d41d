/*
 * Lifecycle events from an underlying audio player, covering prepare, start, pause, stop,
 * completion, errors and buffering percentage.
 */
package app.player3;

import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.annotation.Nullable;

public interface PlaybackCallback {
  void onComplete();

  void onPrepared();

  void onError(int i, @Nullable Bundle mp1);

  void onStop();

  void onPause();

  void onStart();

  void onBufferingUpdate(MediaPlayer mp, int percent);
}
