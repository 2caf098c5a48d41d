package com.zenritec.recite.event;

import java.io.Serializable;

/**
 * Posted when a listen setting changed: the repeat mode and/or whether the word content is shown.
 * The *Changed flags say which of the two values the receiver should apply.
 */
public class SettingChangedEvent implements Serializable {
    public boolean repeatChanged;
    public int repeatMode;
    public boolean contentShowChanged;
    public boolean contentShow;

    public boolean isRepeatChanged() {
        return repeatChanged;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public boolean isContentShowChanged() {
        return contentShowChanged;
    }

    public boolean isContentShow() {
        return contentShow;
    }
}
