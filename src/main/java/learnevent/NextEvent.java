package learnevent;

/**
 * Asks the question page to go on to the next question.
 */
public class NextEvent {
}
