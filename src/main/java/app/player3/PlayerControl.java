package app.player3;

/**
 * TtsPlayer returns 0 from both getters when its TTS player is null. Duration is -1 until it is
 * known.
 */
public interface PlayerControl {

  /**
   * 进度更新回调
   */
  void notifyProgress();

  /**
   * @return 当前播放位置
   */
  long getCurrentPosition();

  /**
   * @return 当前媒体文件时长
   */
  long getDuration();

  /**
   * @param i 进度条快进到指定位置
   */
  void seekTo(int i);
}
