/*
 * Analytics event that is stored both as an ORMLite row and as the Gson body sent on upload. Only
 * the key, data, timestamp, type and device id carry Gson names. Priority, URL, source type and
 * project name are local columns. Setters return this so an event can be built in one chain before
 * it is saved. Priority is stored as text and read back as the level 1, 2 or 3. equals and
 * hashCode compare the same set of fields, including the database id.
 */
package com.wellevia.dfga.sdk.app.bean;

import android.text.TextUtils;

import com.wellevia.dfga.sdk.app.annotation.ExcludedField;
import com.wellevia.dfga.sdk.app.manager.DfgaPreferences;
import com.wellevia.dfga.sdk.app.utils.AppContextProvider;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Objects;

/**
 * Rows live in the table "app_event". The generated id starts at 0 and is filled in by ORMLite
 * when the row is created.
 */
@DatabaseTable(tableName = "app_event")
public class AppEvent implements TrackableEvent {

    /**
     * Database ID
     */
    @ExcludedField
    @DatabaseField(generatedId = true, columnName = "id")
    private int id;
    /**
     * Event name
     */
    @Expose
    @SerializedName("k")
    @DatabaseField(columnName = "eventKey")
    private String eventKey;
    /**
     * Event data content
     */
    @Expose
    @SerializedName("data")
    @DatabaseField(columnName = "data")
    private String eventData = "{}";
    /**
     * Priority
     */
    @ExcludedField
    @DatabaseField(columnName = "priority")
    private String priority;
    /**
     * Event upload URL
     */
    @ExcludedField
    @DatabaseField(columnName = "eventUrl")
    private String eventUrl;
    /**
     * Source type of the event
     */
    @ExcludedField
    @DatabaseField(columnName = "sourceType")
    private String sourceType;
    /**
     * Report timestamp
     */
    @Expose
    @SerializedName("ts")
    @DatabaseField(columnName = "timestamp")
    private String timestamp;
    /**
     * Starts as "5" and is sent under "typ". ORMLite replaces it with the stored value when a row
     * is read back.
     */
    @Expose
    @SerializedName("typ")
    @DatabaseField(columnName = "type")
    private String type = "5";
    /**
     * The literal "deviceId" stays in place until setDeviceId is called. This field is left out of
     * equals, hashCode and toString.
     */
    @Expose
    @SerializedName("deviceId")
    @DatabaseField(columnName = "deviceId")
    private String deviceId = "deviceId";
    /**
     * Stored in column ref0. It is independent of the project name that getUniqueKey reads from
     * preferences.
     */
    @ExcludedField
    @DatabaseField(columnName = "ref0")
    private String projectName;
    /**
     * Reserved columns ref1 to ref6 carry no Gson names. They still count in equals, hashCode and
     * toString.
     */
    @DatabaseField(columnName = "ref1")
    private String reservedField1;
    @DatabaseField(columnName = "ref2")
    private String reservedField2;
    @DatabaseField(columnName = "ref3")
    private String reservedField3;
    @DatabaseField(columnName = "ref4")
    private String reservedField4;
    @DatabaseField(columnName = "ref5")
    private String reservedField5;
    @DatabaseField(columnName = "ref6")
    private String reservedField6;

    /**
     * ORMLite builds loaded rows through this no-arg constructor, so the default source type "1"
     * is overwritten by the stored value on read.
     */
    public AppEvent() {
        sourceType = String.valueOf(1);
    }

    @Override
    public String toString() {
        return "AppEvent{"
                + "id=" + id
                + ", eventKey='" + eventKey + '\''
                + ", eventData='" + eventData + '\''
                + ", priority='" + priority + '\''
                + ", eventUrl='" + eventUrl + '\''
                + ", sourceType='" + sourceType + '\''
                + ", timestamp='" + timestamp + '\''
                + ", type='" + type + '\''
                + ", projectName='" + projectName + '\''
                + ", reservedField1='" + reservedField1 + '\''
                + ", reservedField2='" + reservedField2 + '\''
                + ", reservedField3='" + reservedField3 + '\''
                + ", reservedField4='" + reservedField4 + '\''
                + ", reservedField5='" + reservedField5 + '\''
                + ", reservedField6='" + reservedField6 + '\''
                + '}';
    }

    /**
     * Get database ID
     */
    public int getId() {
        return id;
    }

    /**
     * Set priority
     *
     * @param priority: priority
     */
    public AppEvent setPriority(int priority) {
        // The priority is kept as text. For example, setPriority(5) stores "5", which
        // getPriorityLevel later reads as 2.
        this.priority = String.valueOf(priority);
        return this;
    }

    /**
     * Set the event key
     *
     * @param eventKey: event name
     */
    public AppEvent setEventKey(String eventKey) {
        this.eventKey = eventKey;
        return this;
    }

    /**
     * Set the time of the report
     *
     * @param timestamp: Report time
     */
    public AppEvent setTimestamp(String timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    @Override
    public String getEventKey() {
        return this.eventKey;
    }

    /**
     * Set the event data to report
     *
     * @param eventData: event data to report
     */
    public AppEvent setEventData(String eventData) {
        this.eventData = eventData;
        return this;
    }

    public String getEventData() {
        return this.eventData;
    }

    /**
     * Get this event priority level
     *
     * @return 1, 2, 3
     */
    public int getPriorityLevel() {
        // Only "1" and "3" map to their own level. Null, empty, "2" and any other text all give
        // the default level 2.
        if (!TextUtils.isEmpty(this.priority)) {
            switch (this.priority) {
                case "1":
                    return 1;
                case "3":
                    return 3;
                default:
                    return 2;
            }
        }
        return 2;
    }

    /**
     * Set the event data reporting path
     *
     * @param eventUrl: Report path
     */
    public AppEvent setEventUrl(String eventUrl) {
        this.eventUrl = eventUrl;
        return this;
    }

    /**
     * Set the reported source
     *
     * @param sourceType: source
     */
    public AppEvent setSourceType(String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    /**
     * Gets the reporting path of the event data
     *
     * @return : The path of the event data report
     */
    public String getEventUrl() {
        return this.eventUrl;
    }

    /**
     * Compares the id and every stored field except deviceId. An unsaved event with id 0 therefore
     * never equals its saved copy.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppEvent)) {
            return false;
        }
        AppEvent appEvent = (AppEvent) obj;
        if (this.getId() != appEvent.getId()) {
            return false;
        }
        if (!Objects.equals(this.getEventKey(), appEvent.getEventKey())) {
            return false;
        }
        if (!Objects.equals(this.getEventData(), appEvent.getEventData())) {
            return false;
        }
        // Compares the mapped levels, not the raw strings, so a priority of "2", "7" or null
        // counts as equal.
        if (!Objects.equals(this.getPriorityLevel(), appEvent.getPriorityLevel())) {
            return false;
        }
        if (!Objects.equals(this.getEventUrl(), appEvent.getEventUrl())) {
            return false;
        }
        if (!Objects.equals(this.getSourceType(), appEvent.getSourceType())) {
            return false;
        }
        if (!Objects.equals(this.getTimestamp(), appEvent.getTimestamp())) {
            return false;
        }
        if (!Objects.equals(this.getType(), appEvent.getType())) {
            return false;
        }
        if (!Objects.equals(this.projectName, appEvent.projectName)) {
            return false;
        }
        if (!Objects.equals(this.reservedField1, appEvent.reservedField1)) {
            return false;
        }
        if (!Objects.equals(this.reservedField2, appEvent.reservedField2)) {
            return false;
        }
        if (!Objects.equals(this.reservedField3, appEvent.reservedField3)) {
            return false;
        }
        if (!Objects.equals(this.reservedField4, appEvent.reservedField4)) {
            return false;
        }
        if (!Objects.equals(this.reservedField5, appEvent.reservedField5)) {
            return false;
        }
        if (!Objects.equals(this.reservedField6, appEvent.reservedField6)) {
            return false;
        }
        return true;
    }

    /**
     * Chainable like the other setters. The value is sent under "deviceId" but plays no part in
     * equality.
     */
    public AppEvent setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    /**
     * Gets the reporting source of the event data
     *
     * @return : The source of the event data
     */
    public String getSourceType() {
        return this.sourceType;
    }

    /**
     * Set project name
     *
     * @param projectName: project name
     */
    public AppEvent setProjectName(String projectName) {
        this.projectName = projectName;
        return this;
    }

    /**
     * Get project name
     */
    public String getProjectName() {
        return this.projectName;
    }

    /**
     * Event key combined with the configured project name
     */
    @Override
    public String getUniqueKey() {
        // Uses the project name from preferences, not this event's projectName field. For example,
        // key "open" with project "demo" gives "opendemo", and a null key gives the prefix "null".
        return eventKey + DfgaPreferences.getProjectName(AppContextProvider.getContext());
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, using the priority level. Because setters
        // change hashed fields, an event should not be changed while it is held in a hash-based
        // collection.
        return Objects.hash(this.getId(), this.getEventKey(), this.getEventData(), this.getPriorityLevel(),
                this.getEventUrl(), this.getSourceType(), this.getTimestamp(), this.getType(),
                this.projectName, this.reservedField1, this.reservedField2, this.reservedField3, this.reservedField4,
                this.reservedField5, this.reservedField6);
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getTimestamp() {
        return this.timestamp;
    }
}
