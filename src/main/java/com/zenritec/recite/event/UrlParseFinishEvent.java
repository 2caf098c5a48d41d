/*
 * Serializable outcome of parsing a link; success defaults to false and both strings to null.
 */
package com.zenritec.recite.event;

import java.io.Serializable;

public class UrlParseFinishEvent implements Serializable {
    // url解析结果
    public boolean success;
    // 不成功时对应的提示
    public String msg;
    // 要解析的原始链接
    public String originUrl;
}
