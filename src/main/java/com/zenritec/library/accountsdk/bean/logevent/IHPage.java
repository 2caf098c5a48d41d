package com.zenritec.library.accountsdk.bean.logevent;

import com.zenritec.library.accountsdk.utils.L;

import org.json.JSONObject;

/**
 * Log payload for one page visit: the page name and its start and end times (seconds). Pages are
 * pooled and reused, so every field is set again on reuse.
 */
public class IHPage {
    String name;
    int start;
    int end;

    public IHPage(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    @Override
    public String toString() {
        try {
            JSONObject object = new JSONObject();
            object.put("name", name);
            object.put("start", start);
            object.put("end", end);
            return object.toString();
        } catch (Exception e) {
            L.v(e.toString());
            return "";
        }
    }
}
