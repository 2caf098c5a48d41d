package event;

/**
 * Asks the learn tab to reload its study plans.
 */
public class PlanRefreshEvent {
}
