package app.event;

/**
 * Posted after a dubbing was deleted from its preview page; carries the deleted dubbing's id.
 */
public class DubDeleteEvent {

    private final long id;

    public DubDeleteEvent(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
