package com.zenritec.library.accountsdk.modular.syncdata;

import java.io.Serializable;

/**
 * A string member of a synced map (or an "s_" key), known by its name.
 */
public class IHmString implements Serializable {
    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
