package listener;

/**
 * Shows or hides a question view's hint (text and icon) when the cover is tapped or a new
 * question is bound.
 */
public interface HintVisibilityCallback {

    void showHint();

    void hideHint();
}
