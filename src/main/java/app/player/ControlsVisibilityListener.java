package app.player;

/**
 * Told when the controls layer starts or stops taking the player's touches.
 */
public interface ControlsVisibilityListener {
    void onInterceptStateChanged(boolean visible);
}
