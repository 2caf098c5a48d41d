/*
 * Serializable holder for one word string; nothing checks it.
 */
package com.zenritec.recite.webview.bridge.bean;

import java.io.Serializable;

public class OpenSearchWord implements Serializable {
    public String word ;
}
