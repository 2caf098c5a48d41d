/*
 * Receives the current playback position and the total duration on each progress update.
 */
package app.player3;

public interface ProgressListener {
  void onProgress(long position, long duration);
}
