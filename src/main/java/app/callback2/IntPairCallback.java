/*
 * Single-method callback that delivers two int counts in one call.
 */
package app.callback2;

public interface IntPairCallback {
    void onResult(int count, int count2);
}
