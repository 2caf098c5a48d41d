package app.event;

/**
 * Posted when the jigsaw collect animation has finished.
 */
public class JigsawFinishEvent {
}
