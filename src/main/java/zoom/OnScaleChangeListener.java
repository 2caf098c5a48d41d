package zoom;

/**
 * Told each time a zoomable view's scale changes during a pinch: the step's factor and its focus.
 */
public interface OnScaleChangeListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
