/*
 * Serializable wrapper carrying one Bounds in params, which stays null until setParams is called.
 */
package app.learn.bounds;

import java.io.Serializable;

public class BoundsHolder implements Serializable {
    private Bounds params;

    public Bounds getParams() {
        return this.params;
    }

    public void setParams(Bounds bounds) {
        this.params = bounds;
    }
}
