/*
 * Wraps a mutable int action code; ACTION_PLAY is 1 and ACTION_PAUSE is 2, but any int is
 * accepted.
 */
package app.event;

public class ActionHolder {

    public static final int ACTION_PLAY = 1;

    public static final int ACTION_PAUSE = 2;

    public int action;

    public ActionHolder(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
