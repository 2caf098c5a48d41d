package app.event;

/**
 * Posted when the highlight-word settings change; json is the settings object as JSON, handed on
 * to the reading page's web view.
 */
public class HighlightWordEvent {
    public String json;

    public String getJson() {
        return json;
    }
}
