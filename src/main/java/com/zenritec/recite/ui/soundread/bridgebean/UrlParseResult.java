/*
 * Serializable wrapper whose params holds an article parse outcome: message, origin URL, status
 * code.
 */
package com.zenritec.recite.ui.soundread.bridgebean;

import java.io.Serializable;

//利用接口获得的文章信息
public class UrlParseResult implements Serializable {
    public class ParseResult implements Serializable{
        public String msg;
        public String origin_url;
        public int status;
    }
    public ParseResult params;

}
