/*
 * Gson-mapped, Serializable config holding a tag list from "push_tag" and a prefix from
 * "clear_tag_prefix", with plain getters and setters. A key missing from the JSON leaves its field
 * null.
 */
package com.zenritec.recite.net.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LiveConfig implements Serializable {

    @SerializedName("push_tag")
    public List<String> tags;
    @SerializedName("clear_tag_prefix")
    public String clearPrefix;

    public String getClearPrefix() {
        return clearPrefix;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setClearPrefix(String clearPrefix) {
        this.clearPrefix = clearPrefix;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
