/*
 * Immutable event carrying one search key, set in the constructor and never changed.
 */
package com.zenritec.recite.net.bean;

public final class SearchEvent {
    public SearchEvent(final String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }

    public final String key;
}
