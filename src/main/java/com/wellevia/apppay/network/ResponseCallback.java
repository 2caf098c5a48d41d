package com.wellevia.apppay.network;

/**
 * NetworkClient calls onSuccess only for response code 0. Every other outcome goes to onFail.
 */
public interface ResponseCallback<T> {
    /**
     * 请求成功
     *
     * @param result 返回结果
     */
    void onSuccess(T result);

    /**
     * 请求失败
     *
     * @param errorCode 反馈错误码
     * @param errorMsg  反馈错误信息
     */
    void onFail(int errorCode, String errorMsg);
}
