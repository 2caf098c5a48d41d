/*
 * Keeps request headers as an ordered list of two-element name/value arrays, filled through
 * HeadersBuilder and frozen when a Headers is made from it. To change a frozen set, call
 * newBuilder, edit the builder it returns and build again; the original Headers stays as it was.
 */
package com.wellevia.apppay.network.core.httpclient.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Request headers in the order added; a name may repeat.
 */
public class Headers {
    private final List<String[]> entries;

    public Headers(HeadersBuilder builder) {
        // Copies the builder's list before wrapping it, so later calls on the same builder don't
        // show up in this Headers.
        this.entries = Collections.unmodifiableList(new ArrayList<>(builder.entries));
    }

    public List<String[]> entries() {
        return entries;
    }

    public HeadersBuilder newBuilder() {
        HeadersBuilder builder = new HeadersBuilder();
        builder.entries.addAll(entries);
        return builder;
    }

    public static class HeadersBuilder {
        final List<String[]> entries = new ArrayList<>();

        public HeadersBuilder add(String name, String value) {
            entries.add(new String[]{name, value});
            return this;
        }

        /**
         * Replaces every header of that name by the one value.
         */
        public HeadersBuilder set(String name, String value) {
            removeAll(name);
            return add(name, value);
        }

        public HeadersBuilder removeAll(String name) {
            // Walks from the end so that removing an entry doesn't shift the ones not yet checked.
            for (int i = entries.size() - 1; i >= 0; i--) {
                if (entries.get(i)[0].equalsIgnoreCase(name)) {
                    entries.remove(i);
                }
            }
            return this;
        }
    }
}
