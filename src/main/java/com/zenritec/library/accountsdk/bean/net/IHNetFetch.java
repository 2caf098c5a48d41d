/*
 * String names for the two fetch methods, get and post, with an empty marker annotation.
 */
package com.zenritec.library.accountsdk.bean.net;

public class IHNetFetch {

    public static final String GET  = "get";
    public static final String POST = "post";

    public @interface Method {
    }
}
