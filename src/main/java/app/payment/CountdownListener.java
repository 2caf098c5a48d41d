/*
 * Receives each one-second tick of the shared countdown, with the milliseconds left, and its
 * finish.
 */
package app.payment;

public interface CountdownListener {
    void onTick(long millisUntilFinished);

    void onFinish();
}
