package course;

import java.io.Serializable;

/**
 * Visibility of the subject video list page, for the subject video views subscribed on RxBus.
 */
public class VisibilityEvent implements Serializable {
    private final boolean visible;

    public VisibilityEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
