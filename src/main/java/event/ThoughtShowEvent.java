package event;

/**
 * Posted when the "think first" cover is switched on or off; question views show or hide it.
 */
public class ThoughtShowEvent {

    private final boolean showThoughtCover;

    public ThoughtShowEvent(boolean showThoughtCover) {
        this.showThoughtCover = showThoughtCover;
    }

    public boolean isShowThoughtCover() {
        return showThoughtCover;
    }
}
