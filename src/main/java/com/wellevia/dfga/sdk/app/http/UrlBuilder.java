/*
 * Accumulates query parameters for a base URL and renders them on build, URL-encoding values but
 * not keys; build leaves the builder unchanged, so it can be called repeatedly. Parameters are
 * kept in a HashMap, so their order is unspecified and a repeated key keeps its last value.
 */
package com.wellevia.dfga.sdk.app.http;

import java.net.URLEncoder;
import java.util.HashMap;

public class UrlBuilder {
    private StringBuilder url;
    private HashMap<String, String> queryParams;

    public UrlBuilder(String uri) {
        url = new StringBuilder(uri);
    }

    public UrlBuilder addParam(String key, String value) {
        if (queryParams == null) {
            queryParams = new HashMap<>();
        }
        queryParams.put(key, value);
        return this;
    }

    public String build() {
        StringBuilder builder = new StringBuilder(url);
        if (queryParams != null && queryParams.size() > 0) {
            builder.append("?");
            for (String key: queryParams.keySet()) {
                builder.append(key)
                        .append("=")
                        .append(URLEncoder.encode(queryParams.get(key)))
                        .append("&");
            }
            // Removes the '&' left after the last parameter.
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }
}
