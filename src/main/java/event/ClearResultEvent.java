package event;

/**
 * Posted by the search result pages when a search gave no results and the rows were cleared.
 */
public class ClearResultEvent {
}
