package core.recite.app.event;

/**
 * Posted on the bus when the current learn/review session is interrupted: the session screens
 * pause the question that is shown.
 */
public class InterruptEvent {
}
