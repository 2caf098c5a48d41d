/*
 * Request bean with one string field t, exposed through a getter and a setter.
 */
package com.zenritec.recite.net.bean;

public class ChannelRequest extends BaseRequest {


    public String t;

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }
}
