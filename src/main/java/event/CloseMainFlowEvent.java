package event;

/**
 * Posted to leave the main learn flow for the learn tab.
 */
public class CloseMainFlowEvent {
}
