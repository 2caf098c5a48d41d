/*
 * Keeps a single process-wide table that maps a call tag string to its network trace bean,
 * creating each bean on first lookup. Each new bean gets an id from a counter; the counter is
 * seeded from UserSettings and the next value is written back, so ids keep increasing across
 * restarts. The lookup, remove and JSON methods synchronize on the instance, so concurrent OkHttp
 * callbacks never see the map half-updated.
 */
package net.lorrivex;

import com.zenritec.recite.net.monitor.NetMonitorManager;
import com.zenritec.recite.net.monitor.NetworkTraceBean;
import com.zenritec.recite.utils.UserSettings;
import com.torlalin.enviornment.utils.GsonUtils;

import app.base2.BaseModel;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class TraceManager {
    public Map<String, NetworkTraceBean<BaseModel>> traces;
    public static volatile TraceManager instance;
    public AtomicInteger requestCounter;

    public TraceManager() {
        //获取log的id自增起始id
        int increaseId = UserSettings.getInstance().getDiagnosisIncreaseId();
        // Resumes counting from the persisted next id.
        requestCounter = new AtomicInteger(increaseId);
    }

    /**
     * 根据事件map计算uri请求耗时
     *
     * @return 耗时，事件时间差除以1000；缺少事件时为0
     */
    public static long elapsedSeconds(Map<String, Long> netEvents, String key1nm, String key0nm) {
        if (netEvents.containsKey(key1nm) && netEvents.containsKey(key0nm)) {
            long duration = netEvents.get(key0nm) - netEvents.get(key1nm);
            duration /= 1000;
            return duration;
        }
        return 0;
    }

    public static TraceManager getInstance() {
        // Double-checked locking; the volatile field ensures other threads see a fully built
        // instance.
        if (instance == null) {
            synchronized (TraceManager.class) {
                if (instance == null) {
                    instance = new TraceManager();
                }
            }
        }
        return instance;
    }

    public synchronized NetworkTraceBean<BaseModel> getOrCreateTrace(final String tag) {
        if (traces == null) {
            traces = new HashMap<>();
        }
        if (traces.containsKey(tag)) {
            return traces.get(tag);
        }
        NetworkTraceBean<BaseModel> trace = new NetworkTraceBean<>();
        // getAndIncrement hands out the current value. For example, a counter at 7 gives this bean
        // id 7 and persists 8.
        trace.setId(requestCounter.getAndIncrement());
        // Takes a snapshot of the monitor's open state for the whole life of this trace.
        trace.setOpen(NetMonitorManager.getInstance().isOpen());
        // 保存下一个自增起始id
        UserSettings.getInstance().setDiagnosisIncreaseId(requestCounter.get());
        traces.put(tag, trace);
        return trace;
    }

    public synchronized void removeTrace(String tag) {
        if (traces == null) {
            traces = new HashMap<>();
        }
        traces.remove(tag);
    }

    public synchronized String toJson() {
        // Serializes the whole map while holding the lock; the map is still null if no trace has
        // been created or removed.
        String json = GsonUtils.toJsonSafe(traces);
        return json;
    }
}
