/*
 * Holds a status code, a message and an optional result map, and renders them as a JSON string
 * built by hand. The map is copied into a JSONObject when the object is constructed.
 */
package com.wellevia.accountsdk.models;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResult
{
    private int code;
    private String message;
    private JSONObject result;

    public ApiResult(int code, String message, Map<String, Object> result) {
        this.code = code;
        this.message = message;

        // A null map leaves result null, so toJsonString leaves out the result key and emits only
        // code and message.
        if (result == null) return ;
        try {
            this.result = new JSONObject();
            for (String key : result.keySet()) {
                this.result.put(key, result.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String toJsonString() {
        if (result == null) return "{\"code\":" + code + ",\"message\":\"" + message + "\"}";
        return "{\"code\":" + code + "," +
                "\"message\":\"" + message + "\"," +
                "\"result\":" +  result.toString() +
                "}";
    }
}
