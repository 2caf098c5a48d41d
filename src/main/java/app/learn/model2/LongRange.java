/*
 * Serializable pair of long bounds, min and max, both 0 by default; the setters accept any values,
 * so min may end up above max.
 */
package app.learn.model2;

import java.io.Serializable;

public class LongRange implements Serializable {
    private long max;
    private long min;

    public long getMax() {
        return this.max;
    }

    public long getMin() {
        return this.min;
    }

    public void setMax(long max) {
        this.max = max;
    }

    public void setMin(long min) {
        this.min = min;
    }
}
