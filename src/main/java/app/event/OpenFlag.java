/*
 * Serializable holder of one private boolean open, explicitly false until setOpen changes it.
 */
package app.event;

import java.io.Serializable;

public class OpenFlag implements Serializable {
    private boolean open = false;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
