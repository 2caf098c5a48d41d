package app.event;

/**
 * Posted on EventBus when the web page reports the end of resolving a link: whether it worked,
 * its message and the url it started from.
 */
public class ResolveFinishEvent {
    public boolean success;
    public String msg;
    public String originUrl;
}
