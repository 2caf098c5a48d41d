/*
 * Serializable holder of three String fields, each null until set.
 */
package com.zenritec.recite.push;

import java.io.Serializable;

public class MsgBodyBean implements Serializable {
    public String ticker;
    public String title;
    public String text;
}
