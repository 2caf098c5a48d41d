package core.recite.app.event;

/**
 * Posted by the speak-the-word question when its answer panel is tapped: passed tells the host
 * page whether the spoken word passed evaluation.
 */
public class ChnSpeakClickEvent {
    public boolean passed;
}
