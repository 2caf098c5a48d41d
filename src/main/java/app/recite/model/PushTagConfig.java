/*
 * Serializable push configuration mapped from the push_tag and clear_tag_prefix keys. The getters
 * return the stored list and string themselves, so callers share the same list.
 */
package app.recite.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PushTagConfig implements Serializable {

    // 推送的tag标签列表
    @SerializedName("push_tag")
    private List<String> tags;

    // 需要清除的tag前缀
    @SerializedName("clear_tag_prefix")
    private String clearPrefix;

    public String getClearPrefix() {
        return clearPrefix;
    }

    public void setClearPrefix(String clearPrefix) {
        this.clearPrefix = clearPrefix;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
