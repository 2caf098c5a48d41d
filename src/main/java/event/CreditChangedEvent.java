package event;

/**
 * Posted when the user's point tasks or balance have changed (after a sync, a finished task).
 */
public class CreditChangedEvent {
}
