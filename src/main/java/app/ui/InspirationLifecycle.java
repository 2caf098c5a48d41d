package app.ui;

/**
 * Lifecycle calls that the hosting page passes on to the inspiration list view.
 */
public interface InspirationLifecycle {

    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
