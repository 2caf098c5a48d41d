/*
 * Parses a JSON message once and keeps the raw text, the parsed JSONObject and its funcname
 * string. Subclasses override parseFields to read more fields, and they build themselves from an
 * existing instance through the copy constructor.
 */
package com.wellevia.accountsdk.models;

import com.wellevia.accountsdk.utils.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseInfo {
    private String funcname;

    private String  rawJson;
    private JSONObject jsonObject;

    public String getRawJson() {
        return rawJson;
    }

    /**
     * Parse errors are logged, not thrown. If the text does not parse, jsonObject stays null; if
     * only funcname is missing, jsonObject is set but funcname stays null.
     */
    public BaseInfo(String json) {
        this.rawJson = json;
        try {
            jsonObject = new JSONObject(json);
            parseFields(jsonObject);
        } catch (JSONException e) {
            Logger2.logError(e.toString());
        }
    }

    public void parseFields(JSONObject jsonObject) throws JSONException{
        funcname = jsonObject.getString("funcname");
    }

    /**
     * Copies only rawJson, so funcname and jsonObject stay null until a subclass calls parseFields
     * itself.
     */
    public BaseInfo(BaseInfo info) {
        rawJson = info.getRawJson();
    }

    public BaseInfo(){

    }

    public String getFuncname() {
        return funcname;
    }

    public JSONObject getJsonObject(){
        return jsonObject;
    }

    @Override
    public String toString() {
        return "BaseInfo{" +
                "funcname='" + funcname + '\'' +
                '}';
    }
}
