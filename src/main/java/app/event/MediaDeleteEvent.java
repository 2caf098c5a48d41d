package app.event;

/**
 * Posted when the previewed inspiration media is deleted.
 */
public class MediaDeleteEvent {
}
