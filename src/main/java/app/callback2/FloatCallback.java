/*
 * Single-method callback delivering an int parent and float eventId.
 */
package app.callback2;

public interface FloatCallback {
    void onProgress(int parent, float eventId);
}
