/*
 * Holds one IAP error as a public numeric code and message, as built by IapExceptionMapper.
 */
package com.wellevia.apppay.core.hw.exception;

/**
 * 华为IAP错误封装
 */
public class IapErrorInfo {
    public int code;
    public String message;

    public IapErrorInfo(int code, String msg) {
        this.code = code;
        this.message = msg;
    }
}
