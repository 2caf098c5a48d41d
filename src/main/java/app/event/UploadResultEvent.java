package app.event;

/**
 * Posted on EventBus when an upload of word records ends: success tells whether it went through.
 */
public class UploadResultEvent {
    public boolean success;

    public boolean isSuccess() {
        return success;
    }
}
