/*
 * Serializable wrapper around one Inspiration object, with no logic.
 */
package com.zenritec.recite.webview.bridge.bean;

import com.zenritec.recite.net.bean.Inspiration;

import java.io.Serializable;

public class OpenInspirationDetail implements Serializable{
    public Inspiration inspiration;
}
