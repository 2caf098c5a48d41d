/*
 * Menu entry keyed by location_key and carrying a Label, compared by value. equals and hashCode
 * both use locationKey and label, so equal menus hash alike and Menu lists compare element by
 * element.
 */
package com.zenritec.recite.upgrade.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class Menu implements Serializable {
    @SerializedName("location_key")
    public String locationKey;
    @SerializedName("label")
    public Label label;

    /**
     * Uses Objects.equals, so two menus with null keys and equal labels match. Label equality
     * depends on Label's own equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Menu)) {
            return false;
        }

        Menu newMenu = (Menu) obj;
        if (!Objects.equals(getLocationKey(), newMenu.getLocationKey()) || !Objects.equals(getLabel(), newMenu.getLabel())) {
            return false;
        }
        return true;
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
