package app.player3;

import androidx.annotation.NonNull;

import com.zenritec.recite.ui.listen.player.PlayerSettings;
import playdata.WordPlayData;

import java.util.List;

/**
 * 播放器通用接口
 */
public interface Player<T> {

  /**
   * TtsPlayer moves only between IDLE, PLAYING and STOPPED. Even pause() sets STOPPED, never
   * PAUSED.
   */
  int STATE_IDLE = 0;
  int STATE_PLAYING = 1;
  int STATE_PAUSED = 2;
  int STATE_STOPPED = 3;

  /**
   * Trigger types for LearnPointStore.getTriggerKey. ACTION_PART picks a part key by time, and
   * INTERACT4 and INTERACT5 both map to interact4.
   */
  int ACTION_PART = 0;
  int ACTION_INTERACT1 = 1;
  int ACTION_INTERACT2 = 2;
  int ACTION_INTERACT3 = 3;
  int ACTION_INTERACT4 = 4;
  int ACTION_INTERACT5 = 5;


  /**
   * @param arrayList 设置播放数据
   */
  void setData(List<T> arrayList);

  /**
   * @param item 添加播放数据
   */
  void addItem(T item);

  /**
   * @return 当前播放器播放统计数据
   */
  WordPlayData getStats();

  /**
   * 播放下一个
   */
  void playNext();

  /**
   * 播放上一个
   */
  void playPrevious();

  /**
   * @return 播放器状态
   */
  int getState();

  /**
   * @return 当前播放的元素下标
   */
  int getIndex();

  /**
   * @return 当前播放的元素
   */
  T getCurrentItem();

  /**
   * @return 播放元素列表
   */
  List<T> getData();

  /**
   * @return 当前播放器设置
   */
  @NonNull
  PlayerSettings getSettings();

  /**
   * @return 当前是否在播放
   */
  boolean isPlaying();

  /**
   * 切换播放/暂停播放状态
   */
  void togglePlayPause();

  /**
   * 停止播放
   */
  void stop();

  /**
   * 播放
   */
  void play();

  /**
   * 暂停
   */
  void pause();

  /**
   * 释放
   */
  void release();

  /**
   * 重置播放器
   */
  void reset();
}
