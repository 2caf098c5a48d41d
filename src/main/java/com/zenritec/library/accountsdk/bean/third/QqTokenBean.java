/*
 * Holds a QQ login token as a serializable value with a getter and setter for every field, so it
 * can be filled, stored and read back whole.
 */
package com.zenritec.library.accountsdk.bean.third;

import java.io.Serializable;

/**
 * QQ login token; createTime is set when it is cached (offset timestamp, seconds).
 */
public class QqTokenBean implements Serializable {
    private String openid;
    private String access_token;
    /**
     * Kept as text, not a number, so a caller comparing it with createTime must parse it first.
     */
    private String expires_in;
    private String unionid;
    /**
     * Stays 0 until setCreateTime is called.
     */
    private int createTime;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }
}
