package app.event;

/**
 * Posted to close the open result pages (the check result and rank result screens).
 */
public class CloseResultEvent {
}
