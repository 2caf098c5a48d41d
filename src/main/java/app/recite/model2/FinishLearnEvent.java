package app.recite.model2;

/**
 * Posted from the meaning card's continue button: the word's learn page finishes.
 */
public class FinishLearnEvent {
}
