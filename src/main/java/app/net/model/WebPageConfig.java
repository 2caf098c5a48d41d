/*
 * Settings for showing a web page: a title plus three flags for the close button, sharing and the
 * navigation bar. Gson reads the flags from snake_case JSON keys through SerializedName.
 */
package app.net.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WebPageConfig implements Serializable {

    /**
     * This field has no SerializedName, so with Gson's default naming it is read from the key
     * "title".
     */
    private String title;
    /**
     * All three flags are primitive booleans, so each stays false when the JSON leaves it out or
     * nothing sets it.
     */
    @SerializedName("close_usable")
    private boolean closeUsable;
    @SerializedName("share_usable")
    private boolean shareUsable;
    @SerializedName("show_navigationBar")
    private boolean showNavigationBar;

    public String getTitle() {
        return title;
    }

    public boolean isCloseUsable() {
        return closeUsable;
    }

    public boolean isShareUsable() {
        return shareUsable;
    }

    public boolean isShowNavigationBar() {
        return showNavigationBar;
    }


    public void setCloseUsable(boolean closeUsable) {
        this.closeUsable = closeUsable;
    }

    public void setShareUsable(boolean shareUsable) {
        this.shareUsable = shareUsable;
    }

    public void setShowNavigationBar(boolean showNavigationBar) {
        this.showNavigationBar = showNavigationBar;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
