/*
 * Room row for the specific_theme_info table, with an id, a start and end time and two theme ids.
 * It is read and written only through the DAO and holds no logic of its own.
 */
package com.zenritec.recite.db.homepagetheme;

import androidx.room.Entity;

@Entity(tableName = "specific_theme_info", primaryKeys = "id")
public class SpecificThemeEntity {
    public int id;

    /**
     * Start and end are stored as INTEGER through bindLong and read back with getLong, so the full
     * long range is kept.
     */
    public long startTime;

    public long endTime;

    public int themeId;

    public int primaryThemeId;

    public long getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public int getPrimaryThemeId() {
        return primaryThemeId;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getThemeId() {
        return themeId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrimaryThemeId(int primaryThemeId) {
        this.primaryThemeId = primaryThemeId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }
}
