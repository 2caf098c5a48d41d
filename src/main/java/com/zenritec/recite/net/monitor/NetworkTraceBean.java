/*
 * Holds one network trace event: an event-type code from the listed request phases, a start time,
 * a phase time, an id, an open flag and two string-keyed maps of extra data. eventTypeName turns a
 * code back into its constant name for logging. reset returns a bean to a cleared state so it can
 * be filled again. When Gson is built to skip fields without @Expose, it writes only the type,
 * start time, ext map and id, and leaves out the phase time, the events map and the open flag.
 */
package com.zenritec.recite.net.monitor;

import androidx.annotation.IntDef;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

import app.base2.BaseModel;

public class NetworkTraceBean<O extends BaseModel> implements Serializable {

    /**
     * Codes rise in the order the phases are declared: 1, then 5, 10, 15 and so on up to
     * FAILED_MESSAGE at 85 (0x55). A larger code therefore means a later entry in this list, so
     * keep that ordering when inserting a phase.
     */
    public final static int CALL_START = 0x1;

    //dns解析开始
    public final static int DNS_START = 0x5;
    //dns解析结束
    public final static int DNS_END = 0xa;
    //socket链接开始
    public final static int CONNECT_START = 0xf;
    //TLS 握手开始
    public final static int SECURE_CONNECT_START = 0x14;
    //TLS 握手结束
    public final static int SECURE_CONNECT_END = 0x19;
    //socket链接结束
    public final static int CONNECT_END = 0x1e;
    //请求发送开始
    public final static int REQUEST_HEADERS_START = 0x23;
    //请求发送结束
    public final static int REQUEST_HEADERS_END = 0x28;
    //requestBody 发送开始
    public final static int REQUEST_BODY_START = 0x2d;
    //requestBody 发送结束
    public final static int REQUEST_BODY_END = 0x32;
    //ResponseHeaders 接收开始
    public final static int RESPONSE_HEADERS_START = 0x37;
    //ResponseHeaders 接收结束
    public final static int RESPONSE_HEADERS_END = 0x3c;
    //ResponseBody 接收开始
    public final static int RESPONSE_BODY_START = 0x41;
    //ResponseBody 接收结束
    public final static int RESPONSE_BODY_END = 0x46;
    //网络流程结束
    public final static int CALL_END = 0x4b;

    //网络链接失败
    public final static int CONNECT_FAILED = 0x50;
    //网络链接失败
    public final static int FAILED_MESSAGE = 0x55;


    /**
     * These are plain string keys, so whoever writes an entry and whoever reads it must use the
     * same constant.
     */
    public static String MESSAGE_KEY = "message";
    public static String URL_KEY = "url";

    public static final String RESPONSE_HEADERS_CODE = "responseHeadersCode";
    //请求body bytes
    public static final String REQUEST_BODY_BYTES = "requestBodyBytes";
    //响应body byte
    public static final String RESPONSE_BODY_BYTES = "responseBodyBytes";


    public static String APP_START_TIME_KEY = "appStartTime";

    /**
     * Maps each of the eighteen EventType codes to its constant's name. Any other value falls to
     * default and yields a fixed prefix followed by the decimal number. That includes the 0 that
     * reset stores, which gives the prefix plus "0".
     */
    public static String eventTypeName(@NetworkTraceBean.EventType int type) {

        switch (type) {
            case CALL_START: {
                return "CALL_START";
            }
            case DNS_START: {
                return "DNS_START";
            }
            case DNS_END: {
                return "DNS_END";
            }
            case CONNECT_START: {
                return "CONNECT_START";
            }
            case SECURE_CONNECT_START: {
                return "SECURE_CONNECT_START";
            }
            case SECURE_CONNECT_END: {
                return "SECURE_CONNECT_END";
            }
            case CONNECT_END: {
                return "CONNECT_END";
            }
            case REQUEST_HEADERS_START: {
                return "REQUEST_HEADERS_START";
            }

            case REQUEST_HEADERS_END: {
                return "REQUEST_HEADERS_END";
            }
            case REQUEST_BODY_START: {
                return "REQUEST_BODY_START";
            }
            case REQUEST_BODY_END: {
                return "REQUEST_BODY_END";
            }
            case RESPONSE_HEADERS_START: {
                return "RESPONSE_HEADERS_START";
            }
            case RESPONSE_HEADERS_END: {
                return "RESPONSE_HEADERS_END";
            }
            case RESPONSE_BODY_START: {
                return "RESPONSE_BODY_START";
            }
            case RESPONSE_BODY_END: {
                return "RESPONSE_BODY_END";
            }
            case CALL_END: {
                return "CALL_END";
            }
            case CONNECT_FAILED: {
                return "CONNECT_FAILED";
            }
            case FAILED_MESSAGE: {
                return "FAILED_MESSAGE";
            }
            default:
                return "未知" + type;
        }
    }

    /**
     * Zeroes the type, start time and phase time, and empties ext in place, so anyone still
     * holding the map from getExt sees it emptied too. The id, the open flag and networkEventsMap
     * keep their values.
     */
    public void reset() {
        setEventType(0);
        setStartTime(0);
        setPhaseTime(0);
        ext.clear();
    }

    /**
     * SOURCE retention means only build-time lint checks callers against this set; at run time
     * setEventType accepts any int.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({CALL_START, DNS_START, DNS_END, CONNECT_START
            , SECURE_CONNECT_START, SECURE_CONNECT_END, CONNECT_END
            , REQUEST_HEADERS_START, REQUEST_HEADERS_END, REQUEST_BODY_START
            , REQUEST_BODY_END, RESPONSE_HEADERS_START, RESPONSE_HEADERS_END
            , RESPONSE_BODY_START, RESPONSE_BODY_END, CALL_END, CONNECT_FAILED, FAILED_MESSAGE})
    public @interface EventType {
    }

    /**
     * Holds the EventType code; after reset it is 0, which is outside the set.
     */
    @Expose
    private int t;

    @Expose
    private long st;

    private long pt;


    /**
     * Kept separate from ext and not exposed; the getter and setter hand out and swap this same
     * instance rather than a copy.
     */
    private Map<String, Object> networkEventsMap = new HashMap<>();

    @Expose
    private Map<String, Object> ext = new HashMap<>();


    private boolean isOpen;

    @Expose
    private int id;


    /**
     * Returns the live map, not a copy, so writes through it change this bean.
     */
    public Map<String, Object> getExt() {
        return ext;
    }

    public int getId() {
        return id;
    }

    public Map<String, Object> getNetworkEventsMap() {
        return networkEventsMap;
    }

    public long getPhaseTime() {
        return pt;
    }

    public long getStartTime() {
        return st;
    }

    public int getEventType() {
        return t;
    }

    public boolean isOpen() {
        return isOpen;
    }


    public void setExt(Map<String, Object> ext) {
        this.ext = ext;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNetworkEventsMap(Map<String, Object> networkEventsMap) {
        this.networkEventsMap = networkEventsMap;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setPhaseTime(long phaseTime) {
        this.pt = phaseTime;
    }

    public void setStartTime(long startTime) {
        this.st = startTime;
    }

    public void setEventType(@EventType int eventType) {
        this.t = eventType;
    }
}
