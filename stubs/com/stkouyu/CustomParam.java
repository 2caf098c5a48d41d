// Stand-in for the 17kouyu (stkouyu) speech scoring SDK (not served by the registry): only what this app calls.
package com.stkouyu;

/** A key/value pair passed along with a recording request. */
public class CustomParam {
    private final String key;
    private final Object value;

    public CustomParam(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
