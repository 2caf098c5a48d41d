/*
 * The static bindCallback takes a finish listener and performs no action.
 */
package app.player;

public final class PlayerCallbackUtils {
  public static void bindCallback(PlayerFinishListener listener) {
  }
}
