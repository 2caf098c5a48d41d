/*
 * Serializable holder that exposes a list of string params through a single final getter.
 */
package com.zenritec.recite.ui.soundread.bridgebean;

import java.io.Serializable;
import java.util.List;

public class AllWord implements Serializable {

    private List<String> params;

    public final List<String> getParams() {
        return params;
    }
}
