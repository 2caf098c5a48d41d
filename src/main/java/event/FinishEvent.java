package event;

/**
 * Posted to close the book selection page.
 */
public class FinishEvent {
}
