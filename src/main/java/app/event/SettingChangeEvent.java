package app.event;

/**
 * Posted on EventBus when a listening or reading setting changes: each changed flag says which of
 * the values beside it was set.
 */
public class SettingChangeEvent {
    public boolean playModeChanged;
    public int playMode;
    public boolean showContentChanged;
    public boolean showContent;
    public boolean readShowCnChanged;
    public boolean readShowCn;

    /** True when the reading Chinese explanation setting changed. */
    public boolean isChineseChanged() {
        return readShowCnChanged;
    }

    public boolean isChineseOn() {
        return readShowCn;
    }
}
