package events;

/**
 * Posted when a spoken answer starts being evaluated; question pages stop their players.
 */
public class BeginEvaluatingEvent {
}
