/*
 * Serializable holder for two strings, json_md5 and db_md5, with no behaviour.
 */
package com.zenritec.recite.db.bean;

import java.io.Serializable;

public class Md5Bean implements Serializable {
    public static final long serialVersionUID = 7001810536383535630L;

    public String json_md5;
    public String db_md5;
}
