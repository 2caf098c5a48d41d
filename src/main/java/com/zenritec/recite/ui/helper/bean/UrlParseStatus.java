/*
 * Int codes for a URL parse: 0 initial, 1 parsing, then 2 success or 3 failed.
 */
package com.zenritec.recite.ui.helper.bean;

public @interface UrlParseStatus {
    public static final int URL_PARSE_STATUS_FAILED = 3;
    public static final int URL_PARSE_STATUS_INIT = 0;
    public static final int URL_PARSE_STATUS_PARSING = 1;
    public static final int URL_PARSE_STATUS_SUCCESS = 2;
}
