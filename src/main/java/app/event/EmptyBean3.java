package app.event;

/**
 * No members at all; an instance is meaningful only through its class.
 */
public class EmptyBean3 {
}
