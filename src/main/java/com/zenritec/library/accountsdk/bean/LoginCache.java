/*
 * Keeps the channel, openid, token and union of a completed login as a Serializable value. There
 * is no no-argument constructor, so every instance starts from the four constructor arguments.
 */
package com.zenritec.library.accountsdk.bean;

import java.io.Serializable;

/**
 * 登录成功之后的缓存
 */
public class LoginCache implements Serializable {
    /**
     * 登录类型
     */
    @IHChannelType.Channel
    String channelType;
    /**
     * openid
     */
    String openid;
    /**
     * token
     */
    String token;
    /**
     * union
     */
    String union;

    /**
     * Takes its arguments in the order channel, openid, token, union. The last three are all
     * Strings, so swapping two of them compiles without warning.
     */
    public LoginCache(String channelType, String openid, String token, String union) {
        this.channelType = channelType;
        this.openid = openid;
        this.token = token;
        this.union = union;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getOpenid() {
        return openid;
    }

    public String getToken() {
        return token;
    }

    public String getUnion() {
        return union;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUnion(String union) {
        this.union = union;
    }
}
