package event;

/**
 * Posted after the phonetic setting (UK / US) changed; phonetic views refresh.
 */
public class PhoneticUpdateEvent {
}
