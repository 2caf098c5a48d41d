/*
 * Holds one menu entry that Gson decodes from the "label" and "location_key" JSON keys; it is
 * Serializable so it can travel inside VersionInfo's menus list.
 */
package app.update2;

import com.google.gson.annotations.SerializedName;
import com.zenritec.recite.upgrade.bean.Label;

import java.io.Serializable;
import java.util.Objects;

public class MenuItem implements Serializable {
    @SerializedName("label")
    private Label label;

    @SerializedName("location_key")
    private String locationKey;

    /**
     * Two items are equal when both locationKey and label match, with null matching null; Label's
     * own equals decides the label part, and VersionInfo.equals relies on this through its menus
     * list.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MenuItem)) {
            return false;
        }
        MenuItem menuItem = (MenuItem) o;
        return Objects.equals(getLocationKey(), menuItem.getLocationKey()) &&
                Objects.equals(getLabel(), menuItem.getLabel());
    }

    public Label getLabel() {
        return label;
    }

    public String getLocationKey() {
        return locationKey;
    }

    @Override
    public int hashCode() {
        return Objects.hash(getLocationKey(), getLabel());
    }

    public void setLabel(Label label) {
        this.label = label;
    }

    public void setLocationKey(String locationKey) {
        this.locationKey = locationKey;
    }
}
