/*
 * Abstract base for players that owns the playback item list, a ListenPlayerSettings instance, and
 * lists of error and play listeners, all created in the constructor so they are never null.
 * Subclasses supply the actual playback, audio focus handling and state, and can override the
 * isPlaying, togglePlayPause and onSeek defaults, which report not playing or do nothing.
 */
package app.player3;

import android.media.AudioManager;

import com.zenritec.recite.ui.listen.player.ListenPlayerSettings;
import com.zenritec.recite.ui.listen.player.PlayerSettings;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePlayer<T> implements Player<T> {

  public List<T> dataList;
  public ListenPlayerSettings settings;
  public List<ErrorListener> errorListeners;
  public List<PlayListener> playListeners;

  public BasePlayer() {
    dataList = new ArrayList<>();
    settings = new ListenPlayerSettings();
    errorListeners = new ArrayList<>();
    playListeners = new ArrayList<>();
  }

  @Override
  public List<T> getData() {
    return dataList;
  }

  @Override
  public void setData(List<T> data) {
    // A null argument keeps the current items; otherwise the contents are copied into the existing
    // list object, so references obtained from getData stay valid.
    if (data != null) {
      this.dataList.clear();
      this.dataList.addAll(data);
    }
  }

  @Override
  public PlayerSettings getSettings() {
    return settings;
  }

  public void addErrorListener(ErrorListener errorListener) {
    // Duplicates are allowed, and such a listener is called once per registration.
    errorListeners.add(errorListener);
  }

  public void removeErrorListener(ErrorListener errorListener) {
    errorListeners.remove(errorListener);
  }

  public void addPlayListener(PlayListener listener) {
    playListeners.add(listener);
  }

  public void removePlayListener(PlayListener listener) {
    playListeners.remove(listener);
  }

  public void onSeek(int seekToMs) {
  }

  @Override
  public boolean isPlaying() {
    return false;
  }


  @Override
  public void togglePlayPause() {
  }

  public abstract void setAudioFocusListener(AudioManager.OnAudioFocusChangeListener audioFocusListener);
}
