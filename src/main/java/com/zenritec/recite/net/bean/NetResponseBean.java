/*
 * Wraps a server reply: an int status code, a message and a typed Serializable payload. isStatusOK
 * treats only code 0 as success. getMsg returns the message and, when ConfigConstants.DEBUG is on,
 * appends the code in parentheses.
 */
package com.zenritec.recite.net.bean;

import android.text.TextUtils;

import com.zenritec.recite.utils.constant.ConfigConstants;

import java.io.Serializable;

/**
 * 网络请求返回数据的包装类
 *
 * @param <T>
 */
public class NetResponseBean<T extends Serializable> implements Serializable {
    private static final long serialVersionUID = 553721790549068121L;

    private int code;

    private String msg;

    private String err_msg;

    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        // A null or empty msg gives "" in release builds, or just "(500)" for code 500 when DEBUG
        // is on.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(msg)) {
            sb.append(msg);
        }
        if (ConfigConstants.DEBUG) {
            sb.append("(");
            sb.append(code);
            sb.append(")");
        }
        return sb.toString();
    }

    public boolean isStatusOK() {
        return code == 0; // 接口状态为0 才表示请求成功
    }

    public void setData(T data) {
        this.data = data;
    }
}
