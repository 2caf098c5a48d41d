/*
 * Receives the outcome of an asynchronous IAP request, either the result or the exception.
 */
package com.wellevia.apppay.core.hw;

public interface HwCallback<T> {
    void onSuccess(T result);

    void onFailure(Exception exception);
}
