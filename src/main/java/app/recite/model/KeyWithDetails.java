/*
 * Pairs a fixed key with an optional list of dictionary word entries. details stays null when the
 * one-argument constructor is used, and since it has no setter the reference cannot change after
 * construction.
 */
package app.recite.model;

import app.dictionary.DictionaryResult;

import java.util.List;

public final class KeyWithDetails {

    private final String key;

    private List<DictionaryResult.WordEntry> details;

    public KeyWithDetails(String key) {
        this.key = key;
    }

    public KeyWithDetails(String key, List<DictionaryResult.WordEntry> details) {
        this.key = key;
        this.details = details;
    }

    public List<DictionaryResult.WordEntry> getDetails() {
        return details;
    }

    public String getKey() {
        return key;
    }
}
