/*
 * Holds one menu entry as an icon string and two int ids. Gson maps icon and menuId from the keys
 * named in their @SerializedName annotations; menu1Index has no annotation and is set through its
 * setter or public field.
 */
package com.zenritec.recite.ui.learn.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MenuInfo implements Serializable {

    @SerializedName(value = "icon")
    public String icon;
    @SerializedName(value = "menuId")
    public int menuId;
    public int menu1Index;

    public String getIcon() {
        return icon;
    }

    public int getMenu1Index() {
        return menu1Index;
    }

    public int getMenuId() {
        return menuId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMenu1Index(int menu1Index) {
        this.menu1Index = menu1Index;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }
}
