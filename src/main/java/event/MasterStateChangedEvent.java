package event;

/**
 * Posted by MasterWordManager after a batch of words was marked mastered or had the mark taken back.
 */
public class MasterStateChangedEvent {
}
