/*
 * Callback contract for an asynchronous result: onSuccess receives the data, and onFailure
 * receives a status code, an optional message and an optional throwable. The constants are codes
 * that can be passed as that status; ResultSubscriber reports every stream error as CODE_NEG_1.
 */
package app.upload;

import androidx.annotation.Nullable;

public interface ResultCallback<T> {

    int CODE_NEG_1 = -1;
    int CODE_0 = 0;

    int CODE_3037 = 3037;
    int CODE_210 = 210;
    int CODE_220 = 220;
    int CODE_7 = 7;
    int CODE_8 = 8;
    int CODE_10 = 10;
    int CODE_96 = 96;
    int CODE_84 = 84;
    int CODE_387 = 387;
    int CODE_9 = 9;
    int CODE_100 = 100;
    int CODE_3713 = 3713;
    int CODE_NEG_999 = -999;


    /**
     * 成功回调
     *
     * @param data
     */
    void onSuccess(T data);

    /**
     * 失败回调
     *
     * @param status 失败的状态码
     * @param msg    失败信息
     * @param errors 错误对象
     */
    void onFailure(int status, @Nullable String msg, @Nullable Throwable errors);
}
