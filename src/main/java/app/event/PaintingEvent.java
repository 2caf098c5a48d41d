package app.event;

/**
 * Posted when a painting's detail page finished loading; carries the painting's id (-1 when none
 * was passed).
 */
public class PaintingEvent {

    private long paintingId;

    public long getPaintingId() {
        return paintingId;
    }

    public void setPaintingId(long paintingId) {
        this.paintingId = paintingId;
    }
}
