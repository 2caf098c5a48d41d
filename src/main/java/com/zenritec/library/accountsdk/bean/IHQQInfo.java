package com.zenritec.library.accountsdk.bean;

import java.io.Serializable;

/**
 * The app's QQ group: name and number.
 */
public class IHQQInfo implements Serializable {
    private String name;
    private String num;

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }
}
