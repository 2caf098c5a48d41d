/*
 * Builds the request body for one study-duration report: a map whose "durations" key holds a
 * one-entry list.
 */
package app.recite.model;

import app.base2.ApiRequest;
import com.zenritec.recite.utils.TimeUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class StudyDurationReport extends ApiRequest {
    public static Map<String, Object> create(int status, long ms) {
        List<DurationEntry> durationEntries = new LinkedList<>();
        DurationEntry entry = new DurationEntry();
        // A single clock read serves all three times, so reportTime equals endTime and startTime
        // is exactly ms earlier; e.g. now 100000 and ms 30000 give start "70000" and end "100000".
        long now = TimeUtils.getNowMillis();
        entry.reportTime = String.valueOf(now);
        entry.wordStatus = status;
        entry.startTime = String.valueOf(now - ms);
        entry.endTime = String.valueOf(now);
        durationEntries.add(entry);
        Map<String, Object> res = new HashMap<>();
        res.put("durations", durationEntries);
        return res;
    }

    public static class DurationEntry implements Serializable {
        private String startTime;
        private String endTime;
        private int wordStatus;
        private String reportTime;
    }

}
