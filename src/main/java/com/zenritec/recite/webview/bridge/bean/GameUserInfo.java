/*
 * Serializable bean with nine public string fields and matching getters and setters;
 * BridgeBeanUtils.getGameUserInfo fills every field.
 */
package com.zenritec.recite.webview.bridge.bean;

import java.io.Serializable;

public class GameUserInfo implements Serializable {
    /**
     * Filled by BridgeBeanUtils with the URL-encoded text of the constant 1.
     */
    public String dt;
    public String av;
    public String d;
    /**
     * Also a URL-encoded millisecond timestamp, read from the clock separately from ts.
     */
    public String r;
    /**
     * 当前登陆用户的 uid
     */
    public String uid;
    /**
     * URL-encoded session token; a null session token arrives here as the encoded text null.
     */
    public String token;
    /**
     * u 为加密后的 user-id 值
     */
    public String u;
    /**
     * URL-encoded current time in milliseconds at the moment the bean was built.
     */
    public String ts;
    public String sign;

    public String getAv() {
        return av;
    }

    public String getD() {
        return d;
    }

    public String getDt() {
        return dt;
    }

    public String getR() {
        return r;
    }

    public String getSign() {
        return sign;
    }

    public String getToken() {
        return token;
    }

    public String getTs() {
        return ts;
    }

    public String getU() {
        return u;
    }

    public String getUid() {
        return uid;
    }

    public void setAv(String av) {
        this.av = av;
    }

    public void setD(String d) {
        this.d = d;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public void setR(String r) {
        this.r = r;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setU(String u) {
        this.u = u;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
