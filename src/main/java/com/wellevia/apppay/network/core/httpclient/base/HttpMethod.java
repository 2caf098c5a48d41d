package com.wellevia.apppay.network.core.httpclient.base;

/**
 * Which HTTP methods may or must carry a body.
 */
public final class HttpMethod {

    public static boolean requiresRequestBody(String method) {
        return method.equals("POST") || method.equals("PUT") || method.equals("PATCH");
    }

    public static boolean permitsRequestBody(String method) {
        return !(method.equals("GET") || method.equals("HEAD"));
    }

    private HttpMethod() {
    }
}
