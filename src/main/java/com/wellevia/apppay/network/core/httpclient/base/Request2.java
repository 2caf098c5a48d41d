/*
 * Describes one HTTP request, assembled by a fluent builder: callers set the URL, method with
 * optional body, headers and query parameters, then build() turns GET query parameters into a
 * query string and hands the builder's fields to the Request2 constructor. Method and body
 * combinations are checked through HttpMethod when method() is called, while a missing URL is only
 * rejected at build time. Headers move between Headers and its HeadersBuilder in both directions,
 * so each request holds its own Headers object.
 */
package com.wellevia.apppay.network.core.httpclient.base;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class Request2 {
    public final String method;
    public final Headers headers;
    public final RequestBody2 body;

    /**
     * Same map instance the builder held, not a copy; for GET its pairs are already encoded into
     * url.
     */
    public final Map<String, String> queryParams;
    public final String url;

    public Request2(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.headers = new Headers(builder.headers);
        this.body = builder.body;
        this.queryParams = builder.queryParams;
    }

    public String getUrl() {
        return url;
    }

    public static class Builder {
        public Headers.HeadersBuilder headers;
        public String method;
        public RequestBody2 body;

        public String url;
        public Map<String, String> queryParams;

        /**
         * Defaults to GET with no headers; url must still be set before build().
         */
        public Builder() {
            this.method = "GET";
            this.headers = new Headers.HeadersBuilder();
        }

        /**
         * Starts from an existing request; its url already includes any query string build()
         * appended, and queryParams starts null.
         */
        public Builder(Request2 request) {
            this.url = request.url;
            this.method = request.method;
            this.body = request.body;
            this.headers = request.headers.newBuilder();
        }

        /**
         * Stores the caller's map itself, so later addQueryParam calls write into that same map.
         */
        public Builder setQueryParams(Map<String, String> queryParams) {
            this.queryParams = queryParams;
            return this;
        }

        public Builder addQueryParam(String key, String value) {
            // Created lazily, so a builder that never gets parameters keeps queryParams null and
            // build() adds no query string.
            if (queryParams == null) {
                queryParams = new HashMap<>();
            }
            queryParams.put(key, value);
            return this;
        }

        /**
         * Sets the URL target of this request.
         */
        public Builder setUrl(String url) {
            Objects.requireNonNull(url, "url == null");
            // Silently replace web socket URLs with HTTP URLs.
            if (url.regionMatches(true, 0, "ws:", 0, 3)) {
                url = "http:" + url.substring(3);
            } else if (url.regionMatches(true, 0, "wss:", 0, 4)) {
                url = "https:" + url.substring(4);
            }

            this.url = url;
            return this;
        }

        /**
         * Sets the header named {@code name} to {@code value}.
         */
        public Builder header(String name, String value) {
            headers.set(name, value);
            return this;
        }

        /**
         * Adds a header with {@code name} and {@code value}.
         */
        public Builder addHeader(String name, String value) {
            headers.add(name, value);
            return this;
        }

        /**
         * Replaces the headers on this builder with a copy of {@code headers}.
         */
        public Builder headers(Headers headers) {
            this.headers = headers.newBuilder();
            return this;
        }

        /**
         * Removes all values for {@code name}.
         */
        public Builder removeHeader(String name) {
            headers.removeAll(name);
            return this;
        }

        /**
         * Sets this request's {@code Cache-Control} header. If {@code cacheControl} is null or empty,
         * this removes the cache-control headers instead.
         */
        public Builder cacheControl(String cacheControl) {
            if (cacheControl == null || cacheControl.isEmpty()) return removeHeader("Cache-Control");
            return header("Cache-Control", cacheControl);
        }

        /**
         * Sets the HTTP method.
         *
         * @param method must not be empty.
         */
        public Builder method(String method, RequestBody2 body) {
            Objects.requireNonNull(method, "method == null");
            if (method.length() == 0) {
                throw new IllegalArgumentException("method.length() == 0");
            }
            // HttpMethod decides which methods accept or need a body; failing either check throws
            // before any field changes, so the builder keeps its previous method and body.
            if (body != null && !HttpMethod.permitsRequestBody(method)) {
                throw new IllegalArgumentException("method " + method + " must not have a request body.");
            }
            if (body == null && HttpMethod.requiresRequestBody(method)) {
                throw new IllegalArgumentException("method " + method + " must have a request body.");
            }
            this.method = method;
            this.body = body;
            return this;
        }

        /**
         * Sets the HTTP method to GET.
         */
        public Builder get() {
            return method("GET", null);
        }

        /**
         * Sets the HTTP method to HEAD.
         */
        public Builder head() {
            return method("HEAD", null);
        }

        public Builder delete(RequestBody2 body) {
            return method("DELETE", body);
        }

        public Builder post(RequestBody2 body) {
            return method("POST", body);
        }

        public Builder put(RequestBody2 body) {
            return method("PUT", body);
        }

        public Builder patch(RequestBody2 body) {
            return method("PATCH", body);
        }

        public Request2 build() {
            if (url == null) throw new IllegalStateException("url == null");
            // GET requests carry their parameters in the query string
            if ("GET".equalsIgnoreCase(method) && queryParams != null) {
                // A non-null but empty map still appends a lone "?".
                StringBuilder builder = new StringBuilder("?");
                int idx = 0;
                for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                    // A null key or value encodes to "", giving e.g. "=1".
                    builder.append(HttpUtil.encode(entry.getKey()))
                            .append("=")
                            .append(HttpUtil.encode(entry.getValue()));
                    // Post-increment compares the current index with the last index, so "&" goes
                    // between pairs but not after the last one.
                    if (idx++ != queryParams.size() - 1) {
                        builder.append("&");
                    }
                }
                // This changes the builder's own url field before the constructor copies it.
                url += builder.toString();
            }
            return new Request2(this);
        }

    }
}
