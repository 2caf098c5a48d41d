package player3;

import android.view.GestureDetector;

/**
 * Static helpers whose first parameter is the PlayerView they act on.
 */
public final class PlayerViewKt {
    public static void applyAutoPlay(PlayerView $this$applyAutoPlay, boolean autoPlay) {
    }

    public static void applyGestureListener(PlayerView $this$applyGestureListener, GestureDetector gestureListener) {
    }

    public static void applyProgress(PlayerView $this$applyProgress, long position, long duration) {
    }

}
