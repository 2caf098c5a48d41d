/*
 * Wraps the analytics platform singleton. It turns event parameters into string maps before upload
 * and keeps one random session id per integer code. trackEvent builds a map from alternating
 * key/value arguments and passes it to uploadEventWithParams, which turns every value into a
 * String. uploadEvent3 sends an empty map. sessionIds is a shared static HashMap with no
 * synchronization, read and written only through getSessionId.
 */
package app.analytics;

import android.util.Log;

import com.wellevia.dfga.sdk.app.DfgaPlatform;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public final class TrackingHelper {
    /**
     * Maps a code to its current session id; an entry stays until getSessionId is called for that
     * code with isNew true.
     */
    public static Map<Integer, String> sessionIds = new HashMap();

    /**
     * Returns the stored id for lcode, or creates, stores and returns a new one when none exists.
     * With isNew true the stored id is dropped first, so a fresh one is always made.
     */
    public static String getSessionId(int lcode, boolean isNew) {
        if (isNew) {
            sessionIds.remove(lcode);
        }

        String sessionId = sessionIds.get(lcode);
        if (sessionId == null) {
            sessionId = generateUuid();
            sessionIds.put(lcode, sessionId);
        }

        return sessionId;
    }

    public static void uploadEvent3(String eventName) {
        HashMap<String, String> map = new HashMap();
        DfgaPlatform.getInstance().uploadEvent(eventName, map);
    }

    public static void uploadEventWithParams(String eventid, Map<String, ?> params) {
        HashMap<String, String> map = new HashMap();
        Iterator iterator = params.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry<String, Object> entry = (Map.Entry)iterator.next();
            // String.valueOf turns a null value into the text "null" instead of skipping the pair.
            map.put(entry.getKey(), String.valueOf(entry.getValue()));
        }

        DfgaPlatform.getInstance().uploadEvent(eventid, map);
    }

    public static void trackEvent(String eventName, Object... params) {
        try {
            // For example, ("a", 1, "b") has length 3, so it is logged and nothing is uploaded.
            if (params.length % 2 != 0) {
                Log.e("trackStatistic", "传入参数数量错误，必须是偶数");
                return;
            }

            HashMap<String, Object> map = new HashMap();

            for(int index = 0; index < params.length; index += 2) {
                // A key that is not a String skips only that pair; the other pairs are still
                // uploaded.
                if (!(params[index] instanceof String)) {
                    Log.e("trackStatistic", "键值对的键必须是字符串类型");
                } else {
                    map.put((String)params[index], params[index + 1]);
                }
            }

            uploadEventWithParams(eventName, map);
        } catch (Exception ex) {
            Log.e("trackStatistic", "处理统计数据时发生异常", ex);
        }

    }

    public static String generateUuid() {
        // Gives 32 hex characters: the random UUID with its four hyphens removed.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }
}
