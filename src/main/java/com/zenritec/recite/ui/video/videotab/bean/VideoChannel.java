/*
 * Describes one selectable video channel, with Gson mapping the keys category_id and name onto
 * channelId and channelName. selected has no key mapping. isSame compares all three fields; equals
 * is not overridden here.
 */
package com.zenritec.recite.ui.video.videotab.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoChannel implements Serializable {
    @SerializedName("category_id")
    public int channelId;
    @SerializedName("name")
    public String channelName;
    public boolean selected;

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    /**
     * Returns false as soon as id, name or selection differ, so a channel that differs only by
     * being selected is not the same. Two null names match, and a null name never matches a
     * non-null one. Example: id 3 "math" selected against id 3 "math" unselected gives false. A
     * null argument throws NullPointerException.
     */
    public boolean isSame(VideoChannel channel) {
        if (channelId != channel.getChannelId()) {
            return false;
        }
        if (channelName != null && !channelName.equals(channel.getChannelName())) {
            return false;
        }
        if (channelName == null && channelName != channel.getChannelName()) {
            return false;
        }
        if (selected != channel.isSelected()) {
            return false;
        }
        return true;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
