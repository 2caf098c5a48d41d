/*
 * Single-method callback with no arguments, for notifying a listener of a refresh.
 */
package listeners;

public interface RefreshListener {
    void onRefresh();
}
