package events;

/**
 * Posted when the stem of a scene speaking question is tapped.
 */
public class SceneStemClickEvent {
}
