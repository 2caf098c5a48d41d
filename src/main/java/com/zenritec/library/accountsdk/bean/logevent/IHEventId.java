/*
 * Integer ids for page start and page end log events.
 */
package com.zenritec.library.accountsdk.bean.logevent;

public class IHEventId {
    public static final int EVENT_PAGE_START= 1008001;
    public static final int EVENT_PAGE_END = 1008002;
}
