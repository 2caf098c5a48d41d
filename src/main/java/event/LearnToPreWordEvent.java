package event;

/**
 * Posted when the learn page goes back to the previous word.
 */
public class LearnToPreWordEvent {
}
