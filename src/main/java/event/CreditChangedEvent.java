package event;

/**
 * Posted after the user's credit data (points, check-in, tasks) was synced or changed.
 */
public class CreditChangedEvent {
}
