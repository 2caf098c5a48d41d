package com.zenritec.library.accountsdk.onekeylogin.bean;

import java.io.Serializable;

/**
 * One benefit the user has in an app of the account library (type, app, names, page, expiry).
 */
public class BenefitBean implements Serializable {
    private int type;
    private int appid;
    private String name_cn;
    private String name_en;
    private String url;
    private long expire_ts;

    public int getType() {
        return type;
    }

    public int getAppid() {
        return appid;
    }

    public String getName_cn() {
        return name_cn;
    }

    public String getName_en() {
        return name_en;
    }

    public String getUrl() {
        return url;
    }

    public long getExpire_ts() {
        return expire_ts;
    }
}
