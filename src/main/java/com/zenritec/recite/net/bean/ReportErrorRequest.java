/*
 * Error report request carrying uid, word, an error id list and other info, all as strings.
 */
package com.zenritec.recite.net.bean;

public class ReportErrorRequest extends BaseRequest {

    public String uid;
    public String word;
    public String errorIdList;
    public String otherInfo;


}
