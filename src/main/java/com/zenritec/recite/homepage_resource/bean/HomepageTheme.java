/*
 * Model of one homepage theme: an id, a ThemeInfo for light mode, one for dark mode, and two
 * flags. toThemeBean turns it into a HomepageThemeEntity for storage by writing each ThemeInfo as
 * a JSON string with Gson, and toString uses the same serialization so the nested themes show in
 * full. @Keep keeps the fields from being renamed or stripped by shrinking, which Gson's
 * reflective field mapping relies on.
 */
package com.zenritec.recite.homepage_resource.bean;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.zenritec.recite.db.homepagetheme.HomepageThemeEntity;

@Keep
public class HomepageTheme {
    /**
     * 主题的ID
     */
    private int id;
    /**
     * 日间模式下的主题
     */
    private ThemeInfo lightTheme;
    /**
     * 夜间模式下的主题
     */
    private ThemeInfo darkTheme;
    /**
     * 是否是活动主题
     */
    private boolean specific;

    /**
     * 是否是主题模块的第一个
     */
    private boolean primary;

    @Override
    public String toString() {
        // A new Gson is built on each call. A null theme serializes as the text null rather than
        // throwing.
        Gson gson = new Gson();
        return "HomepageTheme{" + "id=" + id + ", lightTheme=" + gson.toJson(lightTheme) +
                ", darkTheme=" + gson.toJson(darkTheme) + ", specific=" + specific + ", primary=" + primary + '}';
    }

    /**
     * id goes to themeId and the two flags are copied unchanged, while each ThemeInfo becomes a
     * JSON string, so the entity holds no nested objects. A null theme is stored as the string
     * null.
     */
    public HomepageThemeEntity toThemeBean() {
        Gson gson = new Gson();
        HomepageThemeEntity themeBean = new HomepageThemeEntity();
        themeBean.themeId = id;
        themeBean.lightTheme = gson.toJson(lightTheme);
        themeBean.darkTheme = gson.toJson(darkTheme);
        themeBean.specific = specific;
        themeBean.primary = primary;
        return themeBean;
    }

    public ThemeInfo getDarkTheme() {
        return darkTheme;
    }

    public int getId() {
        return id;
    }

    public ThemeInfo getLightTheme() {
        return lightTheme;
    }

    public boolean isPrimary() {
        return primary;
    }

    public boolean isSpecific() {
        return specific;
    }

    public void setDarkTheme(ThemeInfo darkTheme) {
        this.darkTheme = darkTheme;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLightTheme(ThemeInfo lightTheme) {
        this.lightTheme = lightTheme;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public void setSpecific(boolean specific) {
        this.specific = specific;
    }
}
