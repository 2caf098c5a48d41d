/*
 * Static player helpers: hasPendingWork always reports false, and resetQuietly returns without
 * acting.
 */
package app.player3;

public final class PlayerUtils<T> {
  public static boolean hasPendingWork(Player first) {
    return false;
  }

  public static void resetQuietly(Player mPlayer) {
  }
}
