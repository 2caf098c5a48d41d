/*
 * Serializable wrapper for one int in params, which is 0 until setParams assigns it.
 */
package app.learn.model2;

import java.io.Serializable;

public class IntHolder implements Serializable {
    private int params;

    public int getParams() {
        return this.params;
    }

    public void setParams(int params) {
        this.params = params;
    }
}
