package com.wellevia.dfga.sdk.app.bean;

import com.wellevia.dfga.sdk.app.annotation.ExcludedField;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A trace record of a sent app event (its key and time), kept per project until the SDK's trace
 * report carries it.
 */
@DatabaseTable(tableName = "app_record")
public class AppRecord {

    @ExcludedField
    @DatabaseField(generatedId = true, columnName = "id")
    private long id;

    @Expose
    @SerializedName("k")
    @DatabaseField(columnName = "eventKey")
    private String eventKey;

    @Expose
    @SerializedName("ts")
    @DatabaseField(columnName = "eventTime")
    private String eventTime;

    /**
     * The project name, kept in column ref0 as AppEvent keeps it.
     */
    @ExcludedField
    @DatabaseField(columnName = "ref0")
    private String projectName;

    public long getId() {
        return id;
    }

    public String getEventKey() {
        return eventKey;
    }

    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }

    public String getEventTime() {
        return eventTime;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
