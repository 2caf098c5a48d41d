/*
 * Serializable holder of one public boolean show, false by default, with a getter and setter.
 */
package app.event;

import java.io.Serializable;

public class VisibilityHolder implements Serializable {

    public boolean show;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
