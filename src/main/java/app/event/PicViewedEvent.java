package app.event;

/**
 * Posted when a word's picture card has been viewed.
 */
public class PicViewedEvent {
}
