/*
 * Holds a WeChat OAuth token as a serializable value. Only createTime has a setter, so callers can
 * read the other fields but not change them.
 */
package com.zenritec.library.accountsdk.bean.third;

import java.io.Serializable;

/**
 * WeChat OAuth token answer; createTime is set when it is cached (offset timestamp, seconds).
 */
public class WxTokenBean implements Serializable {
    private String access_token;
    private String expires_in;
    private String refresh_token;
    private String openid;
    private String scope;
    private String unionid;
    /**
     * Stays 0 until setCreateTime is called. expires_in is text and must be parsed before it can
     * be added to this value.
     */
    private int createTime;

    public String getAccess_token() {
        return access_token;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getScope() {
        return scope;
    }

    public String getUnionid() {
        return unionid;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }
}
