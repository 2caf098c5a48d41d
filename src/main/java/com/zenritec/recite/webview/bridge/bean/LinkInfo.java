package com.zenritec.recite.webview.bridge.bean;

import java.io.Serializable;

/**
 * Page request to check an app link.
 */
public class LinkInfo implements Serializable {

    public String link;

    public String getLink() {
        return link;
    }
}
