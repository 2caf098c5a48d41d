package app.event;

/**
 * Posted after words' review or mastered state changed; the word list pages reload.
 */
public class ReviewUpdateEvent {
}
