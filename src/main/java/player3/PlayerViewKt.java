/*
 * Static helpers that take a PlayerView; all three method bodies are empty, so calling them has no
 * effect.
 */
package player3;

import android.view.GestureDetector;

public final class PlayerViewKt {
    public static void applyAutoPlay(PlayerView playerView, boolean autoPlay) {
    }

    public static void applyGestureListener(PlayerView playerView, GestureDetector gestureListener) {
    }

    public static void applyProgress(PlayerView playerView, long position, long duration) {
    }

}
