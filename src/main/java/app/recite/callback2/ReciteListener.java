/*
 * Callback for recite events: start, result with tip, stop, refresh, and progress.
 */
package app.recite.callback2;

public interface ReciteListener {

    void onStart();

    void onResult(boolean finish, String tip);

    void onStop();

    void onRefresh();

    void onProgress2(boolean finish, int progress);
}
