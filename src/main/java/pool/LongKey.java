/*
 * Marker that wraps a single long value, exposed both as a public field and through a getter.
 */
package pool;

import common.Marker;

public class LongKey implements Marker {
    /// 值。
    public long value;

    public LongKey(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
