/*
 * Serializable wrapper for a single boolean in params, which reads false until setParams runs.
 */
package app.learn.model2;

import java.io.Serializable;

public class BooleanHolder implements Serializable {
    private boolean params;

    public boolean getParams() {
        return this.params;
    }

    public void setParams(boolean params) {
        this.params = params;
    }
}
