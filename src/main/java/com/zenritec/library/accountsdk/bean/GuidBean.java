package com.zenritec.library.accountsdk.bean;

import java.io.Serializable;

/**
 * The device GUID as cached in a file by CacheUtil.
 */
public class GuidBean implements Serializable {
    private String guid;

    public GuidBean(String guid) {
        this.guid = guid;
    }

    public String getGuid() {
        return guid;
    }
}
