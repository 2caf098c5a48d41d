/*
 * Serializable holder of three String fields, each null until set.
 */
package com.zenritec.recite.push;

import java.io.Serializable;

public class MsgExtraBean implements Serializable {
    public String show;
    public String page;
    public String actionType;
}
