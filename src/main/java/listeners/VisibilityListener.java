/*
 * Callback that reports a change of visibility as one boolean flag.
 */
package listeners;

public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
