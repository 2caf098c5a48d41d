/*
 * Holds the outcome of one network call (url, response message, api code, response code and,
 * optionally, DNS lookup time and resolved ip) and renders it as a JSON string for logging. Either
 * constructor fills the fields, setters can change them later, and toString builds the JSON afresh
 * on each call.
 */
package com.zenritec.library.accountsdk.bean.logevent;

import android.text.TextUtils;

import com.zenritec.library.accountsdk.utils.L;

import org.json.JSONObject;

public class IHNetworkEvent {
    /**
     * Event id for this kind of log record, kept as a string, unlike the int ids in IHEventId.
     */
    public static final String EVENTID = "1003000";

    String url;
    String respMessage;
    String apiCode;
    String respCode;
    String lookupTime;
    String ip;

    public IHNetworkEvent() {
    }

    public IHNetworkEvent(String url, String respMessage,
                          String apiCode, String respCode) {
        this.url = url;
        this.respMessage = respMessage;
        this.apiCode = apiCode;
        this.respCode = respCode;
    }


    /**
     * Use this form when a DNS lookup was measured. toString writes lookupTime and ip only when
     * lookupTime is non-empty.
     */
    public IHNetworkEvent(String url, String respMessage,
                          String apiCode, String respCode,
                          String lookupTime,
                          String ip) {
        this.url = url;
        this.respMessage = respMessage;
        this.apiCode = apiCode;
        this.respCode = respCode;
        this.lookupTime = lookupTime;
        this.ip = ip;
    }

    public String getApiCode() {
        return apiCode;
    }

    public String getIp() {
        return ip;
    }

    public String getLookupTime() {
        return lookupTime;
    }

    public String getRespCode() {
        return respCode;
    }

    public String getRespMessage() {
        return respMessage;
    }

    public String getUrl() {
        return url;
    }

    public void setApiCode(String apiCode) {
        this.apiCode = apiCode;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLookupTime(String lookupTime) {
        this.lookupTime = lookupTime;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public void setRespMessage(String respMessage) {
        this.respMessage = respMessage;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Serialises the fields into a JSON object string. A field that is null is left out, since
     * org.json drops a key put with a null value.
     */
    @Override
    public String toString() {
        try{
            JSONObject object=new JSONObject();
            object.put("url",url);
            object.put("respMessage",respMessage);
            object.put("apiCode",apiCode);
            object.put("respCode",respCode);
            // ip is tied to lookupTime, so an ip without a lookup time is never written. For
            // example, lookupTime "" with ip set gives only the four base keys.
            if(!TextUtils.isEmpty(lookupTime)){
                object.put("lookupTime",lookupTime);
                object.put("ip",ip);
            }
            return object.toString();
        }catch (Exception e){
            L.v(e.toString());
            return "";
        }
    }
}
