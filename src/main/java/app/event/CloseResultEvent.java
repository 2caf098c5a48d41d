package app.event;

/**
 * Posted on RxBus to close the learning result pages.
 */
public class CloseResultEvent {
}
