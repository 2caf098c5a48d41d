/*
 * Serializable channel entry whose id and name come from the JSON keys category_id and name, plus
 * a locally kept selected flag.
 */
package course;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Channel implements Serializable {
    @SerializedName("category_id")
    private int channelId;
    @SerializedName("name")
    private String channelName;
    private boolean selected;

    /**
     * Compares id, name and selected flag one by one instead of overriding equals; passing null
     * throws NullPointerException.
     */
    public boolean isSame(Channel channel) {
        if (this.channelId != channel.getChannelId()) {
            return false;
        }
        if (this.channelName != null && !this.channelName.equals(channel.getChannelName())) {
            return false;
        }
        // Reached only when this name is null; since != compares references, the other name must
        // be null as well.
        if (this.channelName == null && this.channelName != channel.getChannelName()) {
            return false;
        }
        if (this.selected != channel.isSelected()) {
            return false;
        }
        return true;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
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
