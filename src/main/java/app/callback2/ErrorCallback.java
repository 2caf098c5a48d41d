/*
 * Callback that receives an int code and a Throwable together.
 */
package app.callback2;

public interface ErrorCallback {
    void onError(int code, Throwable throwable);
}
