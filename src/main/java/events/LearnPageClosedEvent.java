package events;

/**
 * Posted when the learn page closes after opening the next page.
 */
public class LearnPageClosedEvent {
}
