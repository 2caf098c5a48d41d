package app.event;

/**
 * Posted on RxBus when the countdown finishes.
 */
public class StreamingScrollMode {
}
