package com.zenritec.library.accountsdk.bean;

import java.io.Serializable;

/**
 * Common part of the account server's JSON answers: code (0 means success) and message.
 */
public class BaseResult implements Serializable {
    private int code = -1;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
