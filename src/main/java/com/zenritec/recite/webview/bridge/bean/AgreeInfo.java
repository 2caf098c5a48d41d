/*
 * Serializable wrapper whose nested params object carries a single agree flag.
 */
package com.zenritec.recite.webview.bridge.bean;

import java.io.Serializable;

public class AgreeInfo implements Serializable {
    public ParamsBean params;

    public static class ParamsBean implements Serializable {
        public boolean isAgree;
    }
}
