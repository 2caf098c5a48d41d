/*
 * Serializable wrapper around a single int count, zero until setCount is called.
 */
package app.event;

import java.io.Serializable;

/**
 * 计数
 */
public class CountBean implements Serializable {

    //计数
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
