package app.event;

/**
 * Posted when the user liked or un-liked an inspiration (mnemonic), so every list showing it
 * updates its thumb-up state and count.
 */
public class AppraiseEvent {

    /** Inspiration id. */
    public int id;
    /** Thumb-up count after the change. */
    public int total;
    /** 1 when the user now likes it, 0 otherwise. */
    public int state;

    public int getId() {
        return id;
    }

    public int getTotal() {
        return total;
    }

    public int getState() {
        return state;
    }
}
