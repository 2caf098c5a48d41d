package event;

/**
 * Posted after the word plan was updated from the book search page.
 */
public class WordPlanUpdatedEvent {
}
