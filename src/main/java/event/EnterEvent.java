package event;

/**
 * Asks the learn tab to reload its plans and data.
 */
public class EnterEvent {
}
