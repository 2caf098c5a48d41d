/*
 * The static seekToPosition takes a controller and a position and performs no action.
 */
package app.player;

public final class PlayerSeekHelper {
  public static void seekToPosition(PlayerController controller, int position) {
  }
}
