/*
 * Room row for the homepage_theme table. It holds a theme id, two JSON strings for the light and
 * dark variants and two flags. toHomepageTheme turns a row into the HomepageTheme bean by parsing
 * those JSON strings with Gson.
 */
package com.zenritec.recite.db.homepagetheme;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.google.gson.Gson;
import com.zenritec.recite.homepage_resource.bean.HomepageTheme;
import com.zenritec.recite.homepage_resource.bean.ThemeInfo;

/**
 * theme_id is the only key, so inserting another row with the same id replaces the old one under
 * the DAO's INSERT OR REPLACE.
 */
@Entity(tableName = "homepage_theme", primaryKeys = "theme_id")
public class HomepageThemeEntity {
    @NonNull
    @ColumnInfo(name = "theme_id")
    public int themeId;
    /**
     * Stored as JSON text and parsed into a ThemeInfo only when toHomepageTheme runs.
     */
    @NonNull
    @ColumnInfo(name = "light_theme")
    public String lightTheme;
    @NonNull
    @ColumnInfo(name = "dark_theme")
    public String darkTheme;
    /**
     * Kept as INTEGER 1 or 0; the DAO maps true to 1 on write and any non-zero value back to true
     * on read.
     */
    @NonNull
    @ColumnInfo(name = "is_specific")
    public boolean specific;
    @NonNull
    @ColumnInfo(name = "is_primary")
    public boolean primary;

    public String getDarkTheme() {
        return darkTheme;
    }

    public int getThemeId() {
        return themeId;
    }

    public String getLightTheme() {
        return lightTheme;
    }

    public boolean isPrimary() {
        return primary;
    }

    public boolean isSpecific() {
        return specific;
    }

    public void setDarkTheme(String darkTheme) {
        this.darkTheme = darkTheme;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public void setLightTheme(String lightTheme) {
        this.lightTheme = lightTheme;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public void setSpecific(boolean specific) {
        this.specific = specific;
    }

    /**
     * Builds a new bean on each call and copies the id and both flags as they are. Only the two
     * theme strings are converted.
     */
    public HomepageTheme toHomepageTheme() {
        Gson gson = new Gson();

        HomepageTheme homepageTheme = new HomepageTheme();
        homepageTheme.setId(themeId);
        // Gson throws a JsonSyntaxException if a stored string is not valid JSON for ThemeInfo, so
        // a single bad row makes the whole conversion fail.
        homepageTheme.setLightTheme(gson.fromJson(lightTheme, ThemeInfo.class));
        homepageTheme.setDarkTheme(gson.fromJson(darkTheme, ThemeInfo.class));
        homepageTheme.setSpecific(specific);
        homepageTheme.setPrimary(primary);

        return homepageTheme;
    }
}
