/*
 * Plays a list of URL strings one at a time through the TTSAudioPlayer returned by
 * getServerPlayer, tracking the current index, a state value and a pending playback rate. play()
 * optionally resets, applies the rate, starts the current item and requests audio focus; pause,
 * stop and release clear the handler queue that drives progress polling. A WeakHandler loop posts
 * MSG_PROGRESS messages that feed position and duration to progress listeners about once a second
 * while the TTS player is active. Failures are routed through stopWithError to the error
 * listeners, and play or pause transitions are announced as app-wide broadcasts.
 */
package app.player3;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;

import app.weakhandler.WeakHandler;
import audioplayer.AudioFocusHelper;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.NetworkUtils2;
import playdata.WordPlayData;

import java.util.ArrayList;
import java.util.List;

public class TtsPlayer extends BasePlayer<String> implements PlayerControl {

  public TTSAudioPlayer ttsPlayer;
  public AudioFocusHelper audioFocusHelper;

  /**
   * Holds Player STATE_* values; both pause and stop set STATE_STOPPED, and only onError reads
   * this field.
   */
  public int state;
  public int currentIndex;
  /**
   * When true, the next play() first clears the list and index through reset; reset, advanceIndex
   * and retreatIndex set it back to false.
   */
  public boolean pendingReset;

  public long lastPositionMs;

  public String tag = "CommonPlayer";

  /**
   * Stored by setRate and pushed to the TTS player only when play() runs applyPlaybackRate.
   */
  public float playbackRate = 1.0f;


  public List<ProgressListener> progressListeners;

  /**
   * Delay between progress polls, used both while waiting for a known duration and while playing.
   */
  public static final long PROGRESS_INTERVAL_MS = 1000L;
  public static final int MSG_PROGRESS = 0;

  public WeakHandler<TtsPlayer> handler;


  public TtsPlayer() {
    state = STATE_IDLE;
    currentIndex = 0;
    pendingReset = false;
    lastPositionMs = 0;

    ttsPlayer = TTSAudioPlayer.getServerPlayer();
    // The callback stays registered on that player until release() removes it.
    ttsPlayer.addListener(playbackCallback);
    audioFocusHelper = new AudioFocusHelper(LearnApp.getInstance());
    progressListeners = new ArrayList<>();
    handler = new WeakHandler<>(this);
    handler.setCallback(this::handleMessage);
  }

  /**
   * A duration of -1 keeps polling every interval until it is known; after that, each poll
   * notifies the listeners and reschedules only while the player is active, so the loop ends when
   * playback stops or when there are no listeners. For example, playCurrent posts the first poll
   * at 100 ms, and while the duration is still unknown the next polls come at 1100 ms, 2100 ms,
   * and so on.
   */
  private void handleMessage(Message msg) {
    if (msg.what == MSG_PROGRESS) {
      if (null != progressListeners && progressListeners.size() != 0) {
        long d = ttsPlayer.getDuration();
        if (d == -1) {
          // 当前还没有获取到duration, 稍后继续检查
          handler.sendEmptyMessageDelayed(MSG_PROGRESS, PROGRESS_INTERVAL_MS);
        } else {
          // 获取到duration,常规handler进度上报
          LogUtil.error(tag + " in handler onProgress");
          notifyProgress();

          LogUtil.error(tag + " mTTSAudioPlayer is " + ttsPlayer);
          if (ttsPlayer != null) {
            if (ttsPlayer != null && ttsPlayer.isActive()) {
              handler.sendEmptyMessageDelayed(MSG_PROGRESS, PROGRESS_INTERVAL_MS);
              LogUtil.error(tag + " in handler onProgress, player is playing");
            }
          }
        }
      }
    }
  }

  /**
   * Error codes used in this class: 0 for no previous item, 1 for no next item, 2 for an empty
   * list, 3 for an index past the end, and 5 for a playback error while offline. pause runs first
   * so the position is saved and polling is cancelled before the listeners are told.
   */
  public final void stopWithError(int error, String message, Bundle bundle) {
    pause();
    stop();
    for (ErrorListener listener : errorListeners) {
      listener.onError(error, message, bundle);
    }
  }

  public void playAt(int index) {
    // The valid range is 0 to size-1; with an empty list the upper bound is -1, so every index is
    // rejected.
    if (index < 0 || index > dataList.size() - 1) {
      return;
    }
    setIndex(index);
    play();
  }


  public final void playCurrent() {
    // The play broadcast goes out before the list is checked, so an empty list sends play and
    // then, through stopWithError, pause broadcasts.
    broadcastState("com.wanmei.english.action.state.play");
    if (dataList == null || dataList.size() == 0) {
      stopWithError(2, null, null);
      return;
    }
    // currentIndex can point past the end after setData installs a shorter list or after setIndex,
    // and that case is reported as code 3.
    if (dataList.size() > currentIndex) {
      ttsPlayer.playUrlAllowOffline(dataList.get(currentIndex));
      handler.sendEmptyMessageDelayed(MSG_PROGRESS, 100L);
      LogUtil.error(tag + " playData and handler send msg");
    } else {
      stopWithError(3, null, null);
    }
  }

  @Override
  public void playPrevious() {
    pause();
    int index = retreatIndex();
    // At index 0 nothing moves, and the player stays paused with error 0 reported.
    if (index < 0) {
      stopWithError(0, null, null);
    } else {
      play();
    }
  }

  @Override
  public void notifyProgress() {
    if (null != progressListeners && progressListeners.size() > 0) {
      // Reports only while the TTS player is active, so listeners get no final update after
      // playback stops.
      if (ttsPlayer  != null && ttsPlayer.isActive()) {
        long duration = ttsPlayer.getDuration();
        long position = ttsPlayer.getCurrentPosition();
        LogUtil.debug("duration: " + duration);
        LogUtil.debug("current: " + position);
        for (ProgressListener progressListener : progressListeners) {
          progressListener.onProgress(position, duration);
        }
      }
    }
  }

  public long getCurrentPosition() {
    // Both getters fall back to 0 when no TTS player is held.
    return ttsPlayer != null ? ttsPlayer.getCurrentPosition() : 0;
  }

  public long getDuration() {
    return ttsPlayer != null ? ttsPlayer.getDuration() : 0;
  }


  @Override
  public void addItem(String item) {
  }

  @Override
  public WordPlayData getStats() {
    return null;
  }

  @Override
  public void playNext() {
    pause();
    int index = advanceIndex();
    // At the last item the index is unchanged; for example, with three items and index 2, 3 < 3
    // fails, advanceIndex returns -1, and error 1 is reported.
    if (index < 0) {
      stopWithError(1, null, null);
    } else {
      play();
    }
  }


  @Override
  public void setAudioFocusListener(AudioManager.OnAudioFocusChangeListener audioFocusListener) {
    audioFocusHelper.setListener(audioFocusListener);
  }

  @Override
  public boolean isPlaying() {
    return ttsPlayer.isActive();
  }

  @Override
  public void togglePlayPause() {
    if (ttsPlayer.isActive()) {
      LogUtil.error("toggleToPlay pause");
      this.pause();
    } else {
      LogUtil.error("toggleToPlay play");
      this.play();
    }
  }

  @Override
  public void pause() {
    // Clearing every message stops the progress loop before the player is halted.
    handler.removeCallbacksAndMessages(null);
    // The position is saved through setSeekWhenPrepared only when the duration is known, that is,
    // not -1.
    if (ttsPlayer.getDuration() != -1) {
      ttsPlayer.setSeekWhenPrepared(ttsPlayer.getCurrentPosition());
    }
    ttsPlayer.stopIfPlaying();
    state = STATE_STOPPED;
    broadcastState("com.wanmei.english.action.state.pause");
  }

  /**
   * 播放并获取焦点
   */
  @Override
  public void play() {
    // The reset runs before the state is set and playback starts, so the cleared list is what
    // playCurrent sees.
    if (pendingReset) {
      reset();
    }
    state = STATE_PLAYING;
    // The rate is applied before the URL starts so that it takes effect for this item.
    applyPlaybackRate();
    playCurrent();

    audioFocusHelper.requestFocus();
  }

  public final void applyPlaybackRate() {
    ttsPlayer.setRate(playbackRate);
  }

  @Override
  public void release() {
    // Detaches the callback and empties the list, but leaves state, index and audio focus as they
    // are.
    handler.removeCallbacksAndMessages(null);
    dataList.clear();
    ttsPlayer.removeListener(playbackCallback);
    ttsPlayer.stopIfPlaying();
  }

  @Override
  public void reset() {
    // Also empties the list, so items must be set again before the next play.
    setIndex(0);
    dataList.clear();
    state = STATE_IDLE;
    pendingReset = false;
  }

  @Override
  public void seekTo(int progress) {
    if (ttsPlayer != null) {
      this.ttsPlayer.seekTo(progress);
    }
  }

  @Override
  public void stop() {
    // The TTS player is halted only if it is active, but the stopped state and the pause broadcast
    // happen regardless.
    if (ttsPlayer.isActive()) {
      ttsPlayer.stopIfPlaying();
    }
    state = STATE_STOPPED;
    broadcastState("com.wanmei.english.action.state.pause");
  }

  @Override
  public int getState() {
    return state;
  }

  @Override
  public String getCurrentItem() {
    // Returns null for an empty list or an index past its end.
    if (dataList != null && dataList.size() > 0 && currentIndex < dataList.size()) {
      return dataList.get(currentIndex);
    } else {
      return null;
    }
  }

  @Override
  public int getIndex() {
    return currentIndex;
  }

  /**
   * No bounds check here; out-of-range indexes are caught later by playAt or playCurrent.
   */
  public final void setIndex(int index) {
    currentIndex = index;
  }

  /**
   * 播放下一个
   */
  public final int advanceIndex() {
    // Moves forward only if another item exists, and returns the new index or -1.
    if (currentIndex + 1 < dataList.size()) {
      currentIndex++;
      setIndex(currentIndex);
      pendingReset = false;
      return currentIndex;
    }
    return -1;
  }

  /**
   * 播放上一个
   */
  public final int retreatIndex() {
    int index = currentIndex;
    // Moves back only from index 1 or above, so index 0 returns -1 and is left unchanged.
    if (index > 0) {
      index--;
      currentIndex = index;
      setIndex(currentIndex);
      pendingReset = false;
      return currentIndex;
    }
    return -1;
  }


  public void setPlayerRate(float rate) {
    // Changes the rate on the TTS player immediately, unlike setRate, which only stores the value
    // for the next play().
    ttsPlayer.setPlayRate(rate);
  }

  public void addProgressListener(ProgressListener listener) {
    progressListeners.add(listener);
  }

  public void removeProgressListener(ProgressListener listener) {
    progressListeners.remove(listener);
  }

  public void setRate(float rate) {
    playbackRate = rate;
  }


  public PlaybackCallback playbackCallback = new PlaybackCallback() {

    @Override
    public void onComplete() {
    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onError(int what, Bundle mp) {
      // Errors are acted on only while playing, and only when the network is down; all other
      // errors are ignored here.
      switch (state) {
        case STATE_PLAYING:
          if (!NetworkUtils2.isConnected()) {
            stopWithError(5, null, null);
          }
          break;
      }
    }



    @Override
    public void onStop() {
      // The underlying player stopping ends the progress loop by discarding queued messages.
      handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }
  };

  public final void broadcastState(String pause) {
    // Only the play and pause action strings produce a broadcast; any other argument sends
    // nothing.
    if ("com.wanmei.english.action.state.play".equals(pause)) {
      Intent intent = new Intent("com.wanmei.english.action.state.play");
      LearnApp.getInstance().sendBroadcast(intent);
    } else if ("com.wanmei.english.action.state.pause".equals(pause)) {
      Intent intent = new Intent("com.wanmei.english.action.state.pause");
      LearnApp.getInstance().sendBroadcast(intent);
    }
  }
}
