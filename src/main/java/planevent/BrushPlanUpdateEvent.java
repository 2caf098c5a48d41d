package planevent;

/**
 * Posted after a brush (quick review) plan was added or changed.
 */
public class BrushPlanUpdateEvent {
}
