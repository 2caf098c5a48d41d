/*
 * Serializable event holding one boolean, visible, set by the constructor but still publicly
 * writable afterwards.
 */
package com.zenritec.recite.ui.video.learn.event;

import java.io.Serializable;

public class ProgressBarVisibilityEvent implements Serializable {
    public boolean visible;

    public ProgressBarVisibilityEvent(boolean visible) {
        this.visible = visible;
    }
}
