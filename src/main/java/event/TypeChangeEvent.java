package event;

/**
 * Carries the plan type id the learn tab switches to.
 */
public class TypeChangeEvent {

    public int type;

    public TypeChangeEvent(int type) {
        this.type = type;
    }
}
