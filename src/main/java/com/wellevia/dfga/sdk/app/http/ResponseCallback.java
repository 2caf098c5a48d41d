/*
 * Result handler for async requests; HttpEngine calls both methods on the main thread.
 */
package com.wellevia.dfga.sdk.app.http;

public interface ResponseCallback<T> {
    /**
     * response
     */
    void onSuccess(T response);

    void onFailure(Throwable e);
}
