package app.event;

/**
 * Posted when the dubbing video has stopped.
 */
public class VideoStopEvent {
}
