/*
 * Describes one log record to be uploaded. Callers fill a Builder through chained setters, the
 * entity copies every Builder field into final fields through the Builder's static getters, and
 * toJson turns the record into a JSON object keyed by the field names. After construction the
 * entity does not change, and event is the only field that can be read directly from outside.
 */
package com.xiaomi.gamecenter.appjoint.log;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志实体类
 *
 */
public class UploadJsonLogEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Its fields are plain and unsynchronized. Each setter returns the same Builder so that calls
     * can be chained, and a field that is never set stays null for strings and 0 for numbers.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String migameDeviceId;
        private String fuid;
        private String imei;
        private String oaid;
        private int pid;
        private long tid;
        private String level;
        private long timestamp;
        private String version;
        private String ua;
        private String network;
        private String event;
        private String subevent;
        private String msg;
        private String extra;
        private String game;
        private String uploadIndex;
        //=======================getter===========================

        public static String getMigameDeviceId(Builder builder) {
            return builder.migameDeviceId;
        }

        public static String getFuid(Builder builder) {
            return builder.fuid;
        }

        public static String getImei(Builder builder) {
            return builder.imei;
        }

        public static String getOaid(Builder builder) {
            return builder.oaid;
        }

        public static int getPid(Builder builder) {
            return builder.pid;
        }

        public static long getTid(Builder builder) {
            return builder.tid;
        }

        public static String getLevel(Builder builder) {
            return builder.level;
        }

        public static long getTimestamp(Builder builder) {
            return builder.timestamp;
        }

        public static String getVersion(Builder builder) {
            return builder.version;
        }

        public static String getUa(Builder builder) {
            return builder.ua;
        }

        public static String getNetwork(Builder builder) {
            return builder.network;
        }

        public static String getEvent(Builder builder) {
            return builder.event;
        }

        public static String getSubevent(Builder builder) {
            return builder.subevent;
        }

        public static String getMsg(Builder builder) {
            return builder.msg;
        }

        public static String getExtra(Builder builder) {
            return builder.extra;
        }

        public static String getGame(Builder builder) {
            return builder.game;
        }

        public static String getUploadIndex(Builder builder) {
            return builder.uploadIndex;
        }
        //=======================getter===========================

        public final Builder setPid(int pid) {
            this.pid = pid;
            return this;
        }

        public final Builder setTid(long tid) {
            this.tid = tid;
            return this;
        }

        public final Builder setMigameDeviceId(String mId) {
            this.migameDeviceId = mId;
            return this;
        }

        public final Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public final Builder setFuid(String fuid) {
            this.fuid = fuid;
            return this;
        }

        public final Builder setImei(String imei) {
            this.imei = imei;
            return this;
        }

        public final Builder setOaid(String oaid) {
            this.oaid = oaid;
            return this;
        }

        public final Builder setLevel(String level) {
            this.level = level;
            return this;
        }

        public final Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        public final Builder setUa(String ua) {
            this.ua = ua;
            return this;
        }

        public final Builder setNetwork(String network) {
            this.network = network;
            return this;
        }

        public final Builder setEvent(String event) {
            this.event = event;
            return this;
        }

        public final Builder setSubevent(String subevent) {
            this.subevent = subevent;
            return this;
        }

        public final Builder setMsg(String msg) {
            this.msg = msg;
            return this;
        }

        public final Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public final Builder setGame(String game) {
            this.game = game;
            return this;
        }

        public final Builder setUploadIndex(String uploadIndex) {
            this.uploadIndex = uploadIndex;
            return this;
        }

    }

    /**
     * These values are fixed at construction, so later changes to the Builder do not affect an
     * entity that has already been built.
     */
    private final String migameDeviceId;
    private final String fuid;
    private final String imei;
    private final String oaid;
    private final int pid;
    private final long tid;
    private final String level;
    private final long timestamp;
    private final String version;
    private final String ua;
    private final String network;
    /**
     * This field is public, unlike the rest, so callers can read the event name without converting
     * the record to JSON.
     */
    public final String event;
    private final String subevent;
    private final String msg;
    private final String extra;
    private final String game;
    private final String uploadIndex;

    /**
     * Copies each Builder field in turn. Because strings are immutable and primitives are copied
     * by value, reusing the Builder afterward leaves this entity unchanged.
     */
    private UploadJsonLogEntity(Builder builder) {
        this.migameDeviceId = Builder.getMigameDeviceId(builder);
        this.fuid = Builder.getFuid(builder);
        this.imei = Builder.getImei(builder);
        this.oaid = Builder.getOaid(builder);
        this.pid = Builder.getPid(builder);
        this.tid = Builder.getTid(builder);
        this.level = Builder.getLevel(builder);
        this.timestamp = Builder.getTimestamp(builder);
        this.version = Builder.getVersion(builder);
        this.ua = Builder.getUa(builder);
        this.network = Builder.getNetwork(builder);
        this.event = Builder.getEvent(builder);
        this.subevent = Builder.getSubevent(builder);
        this.msg = Builder.getMsg(builder);
        this.extra = Builder.getExtra(builder);
        this.game = Builder.getGame(builder);
        this.uploadIndex = Builder.getUploadIndex(builder);

    }

    /**
     * The tag argument is not used; this constructor only delegates to the private one.
     */
    public UploadJsonLogEntity(Builder builder, ConstructorTag constructorTag) {
        this(builder);
    }

    public JSONObject toJson() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 735, new Class[0], JSONObject.class);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }
        // A new object is built on every call, so callers may modify the result without affecting
        // the entity.
        JSONObject resultJson = new JSONObject();

        try {
            // The org.json put method removes the key when the value is null, so string fields
            // that were never set are left out of the output entirely.
            resultJson.put("migameDeviceId", this.migameDeviceId);
            resultJson.put("fuid", this.fuid);
            resultJson.put("imei", this.imei);
            resultJson.put("oaid", this.oaid);
            // pid is an int and tid and timestamp are longs, so they are written even when never
            // set, as 0. For example, setTid(42) yields "tid":42.
            resultJson.put("pid", this.pid);
            resultJson.put("tid", this.tid);
            resultJson.put("level", this.level);
            resultJson.put("timestamp", this.timestamp);
            resultJson.put("version", this.version);
            resultJson.put("ua", this.ua);
            resultJson.put("network", this.network);
            resultJson.put("event", this.event);
            resultJson.put("subevent", this.subevent);
            resultJson.put("msg", this.msg);
            resultJson.put("extra", this.extra);
            resultJson.put("game", this.game);
            resultJson.put("uploadIndex",this.uploadIndex);

        } catch (JSONException e) {
            // On a JSONException the partly filled object is returned, holding only the keys that
            // were put before the failure.
            return resultJson;
        }

        return resultJson;
    }

}
