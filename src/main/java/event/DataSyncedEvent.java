package event;

/**
 * Posted by DataAccess when a sync has finished with every stage done.
 */
public class DataSyncedEvent {
}
