/*
 * Reads an event name and a properties object from the message's data member, on top of the
 * funcname that BaseInfo reads. It exposes the properties as a map of strings.
 */
package com.wellevia.accountsdk.models;

import com.wellevia.accountsdk.utils.Logger2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventInfo extends BaseInfo {

    private String event;
    private JSONObject properties;

    /**
     * Reuses the JSONObject that info already parsed instead of parsing rawJson again, so info
     * must have parsed successfully. If funcname is missing, the super call throws JSONException
     * before data is read, and event and properties stay null.
     */
    public EventInfo(BaseInfo info) {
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

        // optJSONObject gives null when data is absent or is not an object; parseField then fails
        // inside its own catch and leaves the field null.
        JSONObject data = jsonObject.optJSONObject("data");

        parseField(data, "event");
        parseField(data, "properties");

    }

    /**
     * Builds a new map on each call, empty when properties is null. An entry whose value getString
     * rejects is skipped after its stack trace is printed.
     */
    public Map<String, String> getProperties() {
        Map<String, String> eventProperties = new HashMap<>();
        if (properties == null) return eventProperties;

        Iterator<String> it = properties.keys();
        while (it.hasNext()) {
            String key = it.next();
            try {
                String value = properties.getString(key);
                eventProperties.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return eventProperties;
    }

    @Override
    public String toString() {
        return "CustomInfo{" +
                "event='" + event + '\'' +
                '}';
    }

    /**
     * Each call sets at most one field, chosen by name. Any exception, including a null data, is
     * caught and logged here, so a failure on event never prevents the properties call.
     */
    private void parseField(JSONObject data, String field) {
        try {
            if ("event".equals(field)) {
                this.event = data.getString(field);
            }
            if ("properties".equals(field)) {
                this.properties = data.getJSONObject(field);
            }
        } catch (Exception ex) {
            Logger2.logError(ex.toString());
        }
    }

    public String getEvent() {
        return event;
    }

}
