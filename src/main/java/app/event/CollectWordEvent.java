package app.event;

/**
 * Posted when the collect button of the learning title bar is tapped; the screen showing the word
 * does the collecting. It carries no data.
 */
public class CollectWordEvent {
}
