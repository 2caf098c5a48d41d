package search;

/**
 * Posted when the book search page is done; the book page closes.
 */
public class SearchFinishEvent {
}
