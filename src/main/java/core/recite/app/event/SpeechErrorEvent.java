package core.recite.app.event;

/**
 * Posted on the bus when a speech evaluation fails with an error.
 */
public class SpeechErrorEvent {
    public int code;

    public SpeechErrorEvent(int code) {
        this.code = code;
    }
}
