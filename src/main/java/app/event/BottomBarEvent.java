package app.event;

/**
 * Posted on EventBus when the web page asks to show or hide the bottom bar.
 */
public class BottomBarEvent {
    public boolean show;
}
