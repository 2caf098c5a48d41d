package event;

/**
 * Posted on RxBus by the brush word list once the marked words have been synced to the server.
 */
public class BrushWordSyncedEvent {
}
