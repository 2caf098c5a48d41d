package event;

/**
 * Posted when the user comes back from a learn session, so the learn tab may check whether to
 * offer the notification guide.
 */
public class EnterResultEvent {
}
