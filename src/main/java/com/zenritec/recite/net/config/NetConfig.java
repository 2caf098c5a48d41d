package com.zenritec.recite.net.config;

/**
 * Network state shared by the requests. A successful sign-in clears loginExpired.
 */
public class NetConfig {

    public static volatile boolean loginExpired;
}
