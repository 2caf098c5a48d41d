package com.zenritec.library.accountsdk.modular.syncdata;

import java.io.Serializable;

/**
 * A number member of a synced map (or an "n_" key), known by its name.
 */
public class IHmNumber implements Serializable {
    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
