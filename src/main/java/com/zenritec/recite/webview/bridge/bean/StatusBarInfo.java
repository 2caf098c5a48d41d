package com.zenritec.recite.webview.bridge.bean;

import java.io.Serializable;

/**
 * Page request for the status bar color: 1 dark, 2 light.
 */
public class StatusBarInfo implements Serializable {

    public int color;

    public int getColor() {
        return color;
    }
}
