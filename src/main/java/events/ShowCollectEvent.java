package events;

/**
 * Asks the home function list to show the collect guide.
 */
public class ShowCollectEvent {
}
