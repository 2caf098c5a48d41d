package app.event;

import app.recite.model.Inspiration;

/**
 * Posted after the user deleted one of their inspirations (mnemonics), so the lists showing it
 * drop it or reload.
 */
public class InspirationDeleteEvent {

    public Inspiration inspiration;

    public InspirationDeleteEvent(Inspiration inspiration) {
        this.inspiration = inspiration;
    }

    /** The deleted inspiration. */
    public Inspiration getInspiration() {
        return inspiration;
    }
}
