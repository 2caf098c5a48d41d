package com.zenritec.recite.event;

import java.io.Serializable;

/**
 * Posted by ChangeLearnMethodDlg's check boxes with the learn mode to switch to: 1 = scene, 2 = fast.
 */
public class LearnModeEvent implements Serializable {
    public int mode;

    public LearnModeEvent(int mode) {
        this.mode = mode;
    }
}
