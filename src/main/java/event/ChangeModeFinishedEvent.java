package event;

/**
 * Tells the change-mode screen that the change is done, so it closes.
 */
public class ChangeModeFinishedEvent {
}
