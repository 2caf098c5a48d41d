package app.guide;

/**
 * Told when a guide is put on screen and when it is taken off.
 */
public interface OnGuideChangedListener {
    void onShowed(GuideController controller);

    void onRemoved(GuideController controller);
}
