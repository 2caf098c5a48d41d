package message;

/**
 * Posted after the study plans changed; the plan page reloads them.
 */
public class PlanUpdateEvent {
}
