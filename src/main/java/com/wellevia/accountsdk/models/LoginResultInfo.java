/*
 * Adds the ticket string from the message's data member to the base funcname parse;
 * BaseInfoFactory builds this class when funcname is login_result.
 */
package com.wellevia.accountsdk.models;

import com.wellevia.accountsdk.utils.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResultInfo extends BaseInfo {

    private String ticket;

    /**
     * Parses the JSONObject that info already holds. The factory only gets here after funcname
     * matched, which means that object exists. Any parse failure leaves ticket null.
     */
    public LoginResultInfo(BaseInfo info) {
        super(info);
        try {
            parseFields(info.getJsonObject());
        } catch (JSONException e) {
            //fields parse failed but return as BaseInfo
        }
    }

    @Override
    public void parseFields(JSONObject jsonObject) throws JSONException {
        super.parseFields(jsonObject);

        JSONObject data = jsonObject.optJSONObject("data");

        parseField(data, "ticket");

    }

    @Override
    public String toString() {
        return "CustomInfo{" +
                "ticket='" + ticket + '\'' +
                '}';
    }

    /**
     * A missing data object or ticket key throws inside the try and is logged, which leaves ticket
     * null.
     */
    private void parseField(JSONObject data, String field) {
        try {
            if ("ticket".equals(field)) {
                this.ticket = data.getString(field);
            }
        } catch (Exception ex) {
            Logger2.logError(ex.toString());
        }
    }

    public String getTicket() {
        return ticket;
    }

}
