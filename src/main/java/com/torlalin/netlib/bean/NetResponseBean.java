/*
 * Serializable wrapper for a server reply, holding a numeric code, two error texts and a typed
 * payload. A code of 0 counts as success, and getMsg builds a display text from msg.
 */
package com.torlalin.netlib.bean;

import android.text.TextUtils;

import com.torlalin.enviornment.config.DebugFlags;

import java.io.Serializable;

public class NetResponseBean<T extends Serializable> implements Serializable {
    private static final long serialVersionUID = 553721790549068121L;
    /**
     * 服务器返回的状态码信息
     */
    private int code;
    /**
     * 服务器返回的错误信息
     */
    private String err_msg;
    /**
     * 服务器返回的数据
     */
    private T data;
    /**
     *服务器返回的错误信息
     */
    private String msg;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getErr_msg() {
        return err_msg;
    }

    /**
     * 取错误message
     * @return 返回错误信息msg，调试模式下附加code
     */
    public String getMsg() {

        // Starting from an empty builder means a null or empty msg gives "" outside debug mode
        // rather than null.
        StringBuilder sb = new StringBuilder();

        if (!TextUtils.isEmpty(msg)) {
            sb.append(msg);
        }

        // In debug mode the code is appended, so msg "fail" with code 5 gives "fail(5)", and an
        // empty msg gives just "(5)".
        if (DebugFlags.isDebug) {
            sb.append("(");
            sb.append(code);
            sb.append(")");
        }

        return sb.toString();
    }
    /**
     *判断是否成功(服务器返回结果为0，代表成功)
     */
    public boolean isStatusOK() {
        return code == 0;
    }

    public void setCode(int code) {
        this.code = code;
    }
    public void setData(T data) {
        this.data = data;
    }
}
