/*
 * Serializable holder for two download address strings, json_url and db_url, with no logic.
 */
package com.zenritec.recite.db.bean;

import java.io.Serializable;

/**
 * 文件下载地址实例类
 */
public class UrlBean implements Serializable {

    public static final long serialVersionUID = -23210523924031641L;
    public String json_url;
    public String db_url;
}
