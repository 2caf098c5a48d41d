package com.wellevia.apppay.network.core.httpclient.base;

/**
 * Content type of a request body, e.g. "application/x-www-form-urlencoded; charset=utf-8".
 */
public final class MediaType2 {
    private final String value;

    private MediaType2(String value) {
        this.value = value;
    }

    public static MediaType2 parse(String value) {
        return new MediaType2(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
