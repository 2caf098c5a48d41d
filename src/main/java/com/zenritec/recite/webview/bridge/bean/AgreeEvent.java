package com.zenritec.recite.webview.bridge.bean;

/**
 * Posted when the page reports the user's answer to the service agreement.
 */
public class AgreeEvent {
    public boolean agree;
}
