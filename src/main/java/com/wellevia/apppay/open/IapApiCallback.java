package com.wellevia.apppay.open;

/**
 * Success carries the result as a JSON string; failure carries code plus message.
 */
public interface IapApiCallback {

    /**
     * 成功回调
     *
     * @param jsonResult 结果
     */
    void onSuccess(String jsonResult);

    /**
     * 失败回调
     * @param errCode 错误码
     * @param errMsg 错误信息
     */
    void onFail(int errCode,String errMsg);
}
