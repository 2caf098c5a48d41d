/*
 * Holds one tracked event both as a row of the ORMLite "event" table and as a Gson payload whose
 * exposed fields use short JSON names such as "k", "ts" and "typ". Callers fill it through chained
 * setters, each returning the same object. The spare columns "ref0" to "ref9" carry priority, url,
 * source type, cid, eid and five unnamed values. getUniqueKey joins either the event key or the
 * url to the task id, choosing by type. equals and hashCode both cover the same thirty values, the
 * database id among them.
 */
package com.wellevia.dfga.sdk.app.bean;

import android.text.TextUtils;

import com.wellevia.dfga.sdk.app.annotation.NotExposed;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Objects;

/**
 * getEventKey, getUniqueKey, getType and getTimestamp are the members here marked as overrides of
 * TrackableEvent.
 */
@DatabaseTable(tableName = "event")
public final class Event implements TrackableEvent {
    /**
     * ORMLite fills this when the row is inserted. Until then it stays 0, so two unsaved events
     * are equal only if every other field matches too.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    @NotExposed
    private int id;

    @Expose
    @SerializedName("aid")
    @DatabaseField(columnName = "appId")
    private String appId;

    /**
     * Starts as an empty string, as do versionCode, oneAppId, writeEvent, platform, mediaId and
     * location. By default Gson writes "" for these instead of skipping a null.
     */
    @DatabaseField(columnName = "battery")
    @SerializedName("batt")
    @Expose
    private String battery = "";

    @DatabaseField(columnName = "versionCode")
    @SerializedName("vc")
    @Expose
    private String versionCode = "";

    @DatabaseField(columnName = "oneappid")
    @Expose
    @SerializedName("oaid")
    private String oneAppId = "";

    @DatabaseField(columnName = "writeEvent")
    @SerializedName("we")
    @Expose
    private String writeEvent = "";

    @DatabaseField(columnName = "platform")
    @SerializedName("plat")
    @Expose
    private String platform = "";

    @DatabaseField(columnName = "mediaId")
    @SerializedName("med")
    @Expose
    private String mediaId = "";

    /**
     * 事件渠道号
     */
    @Expose
    @SerializedName("chn")
    @DatabaseField(columnName = "channel")
    private String channel;

    /**
     * 事件上传逻辑中的优先级
     * 该系列3是低优，2是中优，1是高优
     */
    @NotExposed
    @DatabaseField(columnName = "ref0")
    private String priority;

    /**
     * 上报的 App url 地址
     */
    @NotExposed
    @DatabaseField(columnName = "ref1")
    private String eventUrl;

    /**
     * 上报的 App 来源
     */
    @NotExposed
    @DatabaseField(columnName = "ref2")
    private String sourceType = String.valueOf(1);

    /**
     * cid and eid appear in the JSON as "cid" and "eid" but are stored in the spare columns ref3
     * and ref4.
     */
    @Expose
    @SerializedName("cid")
    @DatabaseField(columnName = "ref3")
    private String cid;

    @Expose
    @SerializedName("eid")
    @DatabaseField(columnName = "ref4")
    private String eid;

    /**
     * ref5 to ref9 have no setter or getter in this class, yet equals and hashCode include them,
     * so rows that differ only there are still unequal.
     */
    @NotExposed
    @DatabaseField(columnName = "ref5")
    private String reservedField5;

    @NotExposed
    @DatabaseField(columnName = "ref6")
    private String reservedField6;

    @NotExposed
    @DatabaseField(columnName = "ref7")
    private String reservedField7;

    @NotExposed
    @DatabaseField(columnName = "ref8")
    private String reservedField8;

    @NotExposed
    @DatabaseField(columnName = "ref9")
    private String reservedField9;

    /**
     * 额外信息
     */
    @DatabaseField(columnName = "ext")
    @NotExposed
    private String ext;

    /**
     * getUniqueKey uses this as the key for every type other than "2".
     */
    @DatabaseField(columnName = "eventKey")
    @SerializedName("k")
    @Expose
    private String eventKey;

    @DatabaseField(columnName = "hint")
    @SerializedName("hint")
    @Expose
    private String hint;

    @DatabaseField(columnName = "location")
    @SerializedName("loc")
    @Expose
    private String location = "";

    @DatabaseField(columnName = "netw")
    @SerializedName("netw")
    @Expose
    private String netw;

    @DatabaseField(columnName = "sessionId")
    @SerializedName("snid")
    @Expose
    private String sessionId;

    @DatabaseField(columnName = "taskId")
    @SerializedName("tid")
    @Expose
    private String taskId;

    @DatabaseField(columnName = "taskVersion")
    @SerializedName("tvn")
    @Expose
    private String taskVersion;

    @DatabaseField(columnName = "timestamp")
    @SerializedName("ts")
    @Expose
    private String timestamp;

    @DatabaseField(columnName = "token")
    @SerializedName("to")
    @Expose
    private String token;

    /**
     * Defaults to "1". getUniqueKey treats "2" specially and every other value like "1".
     */
    @DatabaseField(columnName = "type")
    @SerializedName("typ")
    @Expose
    private String type = "1";


    /**
     * Lists most fields but leaves out eventUrl and ref5 to ref9, so two events that print alike
     * can still be unequal.
     */
    @Override
    public String toString() {
        return "Event{" +
                "id=" + id +
                ", appId='" + appId + '\'' +
                ", battery='" + battery + '\'' +
                ", channel='" + channel + '\'' +
                ", hint='" + hint + '\'' +
                ", eventKey='" + eventKey + '\'' +
                ", location='" + location + '\'' +
                ", netw='" + netw + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", taskId='" + taskId + '\'' +
                ", taskVersion='" + taskVersion + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", token='" + token + '\'' +
                ", type='" + type + '\'' +
                ", versionCode='" + versionCode + '\'' +
                ", oneAppId='" + oneAppId + '\'' +
                ", writeEvent='" + writeEvent + '\'' +
                ", platform='" + platform + '\'' +
                ", mediaId='" + mediaId + '\'' +
                ", priority='" + priority + '\'' +
                ", sourceType='" + sourceType + '\'' +
                ", cid='" + cid + '\'' +
                ", eid='" + eid + '\'' +
                ", ext='" + ext + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    /**
     * Stores the number as text in ref0, so setPriority(3) saves "3". equals compares this text,
     * not the int.
     */
    public Event setPriority(int priority) {
        this.priority = String.valueOf(priority);
        return this;
    }

    public Event setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public Event setBattery(String battery) {
        this.battery = battery;
        return this;
    }

    @Override
    public String getEventKey() {
        return eventKey;
    }

    @Override
    public String getUniqueKey() {
        // type "2" is keyed by its url, every other type by its event key
        switch (getType()) {
            case "2":
                // Example: eventUrl "/home" with task id "7" gives "/home7". A null eventUrl is
                // concatenated as the text "null".
                return getEventUrl() + getTaskId();
            case "1":
            default:
                // Example: eventKey "click" with no task id gives "click", because getTaskId turns
                // null or empty into "".
                return getEventKey() + getTaskId();
        }
    }

    public Event setEventKey(String eventKey) {
        this.eventKey = eventKey;
        return this;
    }

    public Event setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public Event setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public String getBattery() {
        return battery;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * The first nineteen values are compared through getters, so getTaskId makes a null task id
     * equal to an empty one. The rest, sourceType included, are compared as stored, so null and
     * "1" differ there even though getSourceType returns "1" for both.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null. Because the class is final, no subclass can make the
        // comparison one-sided.
        if (!(o instanceof Event)) return false;
        Event event = (Event) o;
        return getId() == event.getId() &&
                Objects.equals(getAppId(), event.getAppId()) &&
                Objects.equals(getBattery(), event.getBattery()) &&
                Objects.equals(getChannel(), event.getChannel()) &&
                Objects.equals(getHint(), event.getHint()) &&
                Objects.equals(getEventKey(), event.getEventKey()) &&
                Objects.equals(getLocation(), event.getLocation()) &&
                Objects.equals(getNetw(), event.getNetw()) &&
                Objects.equals(getSessionId(), event.getSessionId()) &&
                Objects.equals(getTaskId(), event.getTaskId()) &&
                Objects.equals(getTaskVersion(), event.getTaskVersion()) &&
                Objects.equals(getTimestamp(), event.getTimestamp()) &&
                Objects.equals(getToken(), event.getToken()) &&
                Objects.equals(getType(), event.getType()) &&
                Objects.equals(getVersionCode(), event.getVersionCode()) &&
                Objects.equals(getOneAppId(), event.getOneAppId()) &&
                Objects.equals(getWriteEvent(), event.getWriteEvent()) &&
                Objects.equals(getPlatform(), event.getPlatform()) &&
                Objects.equals(getMediaId(), event.getMediaId()) &&
                Objects.equals(priority, event.priority) &&
                Objects.equals(eventUrl, event.eventUrl) &&
                Objects.equals(sourceType, event.sourceType) &&
                Objects.equals(cid, event.cid) &&
                Objects.equals(eid, event.eid) &&
                Objects.equals(reservedField5, event.reservedField5) &&
                Objects.equals(reservedField6, event.reservedField6) &&
                Objects.equals(reservedField7, event.reservedField7) &&
                Objects.equals(reservedField8, event.reservedField8) &&
                Objects.equals(reservedField9, event.reservedField9) &&
                Objects.equals(ext, event.ext);
    }

    public Event setLocation(String location) {
        this.location = location;
        return this;
    }

    public String getHint() {
        return hint;
    }

    public Event setNetw(String netw) {
        this.netw = netw;
        return this;
    }

    public String getLocation() {
        return location;
    }

    public Event setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    /**
     * Hashes the same thirty values as equals, through the same getters, so equal events hash
     * alike and both lists must change together. Every field is mutable, so an event must not
     * change while it is a key in a hash-based set or map.
     */
    @Override
    public int hashCode() {

        return Objects.hash(
                getId(),
                getAppId(),
                getBattery(),
                getChannel(),
                getHint(),
                getEventKey(),
                getLocation(),
                getNetw(),
                getSessionId(),
                getTaskId(),
                getTaskVersion(),
                getTimestamp(),
                getToken(),
                getType(),
                getVersionCode(),
                getOneAppId(),
                getWriteEvent(),
                getPlatform(),
                getMediaId(),
                priority,
                eventUrl,
                sourceType,
                cid,
                eid,
                reservedField5,
                reservedField6,
                reservedField7,
                reservedField8,
                reservedField9,
                ext
        );
    }

    public Event setTaskId(String taskId) {
        this.taskId = taskId;
        return this;
    }

    /**
     * Not normalised: whatever setType stored, null included, reaches the switch in getUniqueKey.
     */
    @Override
    public String getType() {
        return type;
    }

    public Event setTaskVersion(String taskVersion) {
        this.taskVersion = taskVersion;
        return this;
    }

    @Override
    public String getTimestamp() {
        return timestamp;
    }

    public Event setTimestamp(String timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public String getNetw() {
        return netw;
    }

    public Event setToken(String token) {
        this.token = token;
        return this;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Null is accepted here but makes getUniqueKey throw.
     */
    public Event setType(String type) {
        this.type = type;
        return this;
    }

    /**
     * Returns "" for null or empty, so unique keys, equals and hashCode all treat a missing task
     * id as "".
     */
    public String getTaskId() {
        return TextUtils.isEmpty(taskId) ? "" : taskId;
    }

    public Event setVersionCode(String versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public String getTaskVersion() {
        return taskVersion;
    }

    public Event setOneAppId(String oneAppId) {
        this.oneAppId = oneAppId;
        return this;
    }

    public String getToken() {
        return token;
    }

    public Event setWriteEvent(String writeEvent) {
        this.writeEvent = writeEvent;
        return this;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public Event setPlatform(String platform) {
        this.platform = platform;
        return this;
    }

    public String getOneAppId() {
        return oneAppId;
    }

    public Event setMediaId(String mediaId) {
        this.mediaId = mediaId;
        return this;
    }

    public String getWriteEvent() {
        return writeEvent;
    }


    /**
     * The url set here becomes the unique key for events of type "2".
     */
    public Event setEventUrl(String eventUrl) {
        this.eventUrl = eventUrl;
        return this;
    }

    public String getPlatform() {
        return platform;
    }


    /**
     * No check is made: null or "" is stored as given, and only getSourceType maps it back to "1".
     */
    public Event setSourceType(String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public String getMediaId() {
        return mediaId;
    }


    public Event setCid(String cid) {
        this.cid = cid;
        return this;
    }

    public String getEventUrl() {
        return eventUrl;
    }

    public Event setEid(String eid) {
        this.eid = eid;
        return this;
    }

    /**
     * Falls back to "1", the field's default, when the stored value is null or empty. equals and
     * hashCode read the raw field instead.
     */
    public String getSourceType() {
        return TextUtils.isEmpty(sourceType) ? String.valueOf(1) : sourceType;
    }
}
