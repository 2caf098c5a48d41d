package event;

/**
 * Posted by BaseApplication when the app returns to the foreground (state 1) or goes to the background (state 2).
 */
public class AppStateEvent {

    public final int state;

    public AppStateEvent(int state) {
        this.state = state;
    }

    public boolean isForeground() {
        return state == 1;
    }

    public boolean isBackground() {
        return state == 2;
    }
}
