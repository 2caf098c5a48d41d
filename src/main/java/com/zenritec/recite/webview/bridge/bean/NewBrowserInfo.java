/*
 * Serializable wrapper whose nested params hold a URL, a title and two display flags.
 */
package com.zenritec.recite.webview.bridge.bean;

import java.io.Serializable;

public class NewBrowserInfo implements Serializable {

    public ParamsBean params;

    public static class ParamsBean implements Serializable {
        public boolean showTitle;
        public boolean showBack;
        public String url;
        public String title ;
    }
}
