/*
 * Privacy response with an id, a version string, an enable flag and two link strings.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.net.bean.BaseResponse;

public class PrivacyResponse extends BaseResponse {


    public int id;
    public String version;
    public int enable;
    public String link1;
    public String link2;




}
