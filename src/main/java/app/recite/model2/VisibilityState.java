/*
 * Serializable, mutable wrapper around a single visible flag, given at construction and changeable
 * later through its setter.
 */
package app.recite.model2;

import java.io.Serializable;

/**
 * 可见性状态
 */
public class VisibilityState implements Serializable{

    private boolean visible;

    public VisibilityState(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
