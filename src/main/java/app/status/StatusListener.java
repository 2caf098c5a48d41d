package app.status;

/**
 * Told when a status view switches from one state to another.
 */
public interface StatusListener {
    void onStatusChanged(int lastState, int currentState);
}
