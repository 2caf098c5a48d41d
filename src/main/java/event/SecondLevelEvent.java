package event;

/**
 * The home page's second floor: type 1 = opened, type 2 = asked to close.
 */
public class SecondLevelEvent {

    private final int type;

    public SecondLevelEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
