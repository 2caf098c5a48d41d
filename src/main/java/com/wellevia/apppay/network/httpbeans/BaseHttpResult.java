package com.wellevia.apppay.network.httpbeans;

/**
 * Answer of the pay and account servers: code (0 = success), message and the typed result.
 */
public class BaseHttpResult<T> {
    private int code;
    private String message;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
