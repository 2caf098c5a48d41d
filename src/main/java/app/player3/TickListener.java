/*
 * Single callback that delivers a tick value as a long.
 */
package app.player3;

/**
 * @description: 精准回调时间的接口
 */
public interface TickListener {

  void onTick(long tick);
}
