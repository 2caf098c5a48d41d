package app.event;

/**
 * Posted on RxBus when a reading note changes: type 1 added, 2 edited, 3 deleted (mainId is the
 * deleted note's main id).
 */
public class NoteEvent {
    public int type;
    public int mainId;

    public int getType() {
        return type;
    }

    public int getMainId() {
        return mainId;
    }
}
