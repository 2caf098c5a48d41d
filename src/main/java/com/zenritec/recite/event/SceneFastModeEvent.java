package com.zenritec.recite.event;

import java.io.Serializable;

/**
 * Posted by ChangeSceneFastModeDlg with the chosen mode: 1 = scene (video), 2 = fast (quick).
 */
public class SceneFastModeEvent implements Serializable {
    public int mode;

    public SceneFastModeEvent(int mode) {
        this.mode = mode;
    }
}
