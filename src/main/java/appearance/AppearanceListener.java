package appearance;

/**
 * A view that restyles itself when the app's appearance (dark or normal) changes.
 */
public interface AppearanceListener {

    void onAppearanceChanged(boolean isDarkMode);
}
