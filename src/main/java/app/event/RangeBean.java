/*
 * Serializable pair of int max and min, both zero by default. The setters take any values, and
 * nothing checks that min stays at or below max.
 */
package app.event;

import java.io.Serializable;

/**
 * 范围
 */
public class RangeBean implements Serializable {

    private int max;
    private int min;

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }
}
