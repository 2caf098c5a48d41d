package app.event;

/**
 * Posted on RxBus when a child view takes a touch gesture: containers that see
 * disallowIntercept stop intercepting until the next gesture.
 */
public class InterceptEvent {
    public boolean disallowIntercept;

    public InterceptEvent(boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
    }
}
