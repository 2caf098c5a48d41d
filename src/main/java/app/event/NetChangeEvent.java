package app.event;

/**
 * Posted when the device's network connectivity changes; screens that load from the server
 * reload or show their offline state.
 */
public class NetChangeEvent {

    public boolean available;

    public NetChangeEvent(boolean available) {
        this.available = available;
    }

    /** Whether a network is connected now. */
    public boolean isAvailable() {
        return available;
    }
}
