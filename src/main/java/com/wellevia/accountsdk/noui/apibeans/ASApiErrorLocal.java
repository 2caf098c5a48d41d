package com.wellevia.accountsdk.noui.apibeans;

/**
 * Errors the SDK reports itself (no answer from the account server), with their codes and
 * messages. Server errors keep the server's own code.
 */
public enum ASApiErrorLocal {
    NET_ERROR(-1, "网络错误"),
    CONNECT_TIMEOUT(-2, "连接超时"),
    NOT_SUPPORTED(-3, "当前不支持该方式");

    private final int code;
    private final String msg;

    ASApiErrorLocal(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
