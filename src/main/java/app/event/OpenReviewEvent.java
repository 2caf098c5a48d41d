package app.event;

/**
 * Posted to open the review again from the result page.
 */
public class OpenReviewEvent {
}
