package com.zenritec.recite.webview.bridge.bean;

import java.io.Serializable;

/**
 * Page request for a url to open.
 */
public class WebUrlInfo implements Serializable {

    public String url;
}
