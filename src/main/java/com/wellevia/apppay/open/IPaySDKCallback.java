/*
 * Result callback: success delivers a typed value, failure an integer code and message.
 */
package com.wellevia.apppay.open;

public interface IPaySDKCallback<T> {

    void onSuccess(T result);

    void onError(int errorCode, String errorMsg);
}
