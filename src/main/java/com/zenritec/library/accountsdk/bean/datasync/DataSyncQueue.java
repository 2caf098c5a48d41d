/*
 * Holds one sync request as an immutable value. Every field is final and set once in the
 * constructor, so a queued request can't change while it waits, and readers take it apart only
 * through the getters.
 */
package com.zenritec.library.accountsdk.bean.datasync;

import com.zenritec.library.accountsdk.ainterface.datasync.ZenriTecSyncCallback;

/**
 * A sync request waiting while a full push runs: key name, operator, value, whether it fetches,
 * and its callback.
 */
public class DataSyncQueue {
    private final String name;
    private final String operator;
    private final String value;
    private final boolean fetch;
    private final ZenriTecSyncCallback callback;

    /**
     * Values are kept exactly as passed. Nothing here checks for null, including the callback.
     */
    public DataSyncQueue(String name, String operator, String value, boolean fetch, ZenriTecSyncCallback callback) {
        this.name = name;
        this.operator = operator;
        this.value = value;
        this.fetch = fetch;
        this.callback = callback;
    }

    public String getName() {
        return name;
    }

    public String getOperator() {
        return operator;
    }

    public String getValue() {
        return value;
    }

    public boolean isFetch() {
        return fetch;
    }

    public ZenriTecSyncCallback getCallback() {
        return callback;
    }
}
