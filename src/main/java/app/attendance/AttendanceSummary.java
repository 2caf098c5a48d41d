package app.attendance;

import java.io.Serializable;
import java.util.List;

/**
 * The day's attendance (ReciteApi.getDailyAttendance). Callers only test intervalAttendances for
 * emptiness: an empty list means the day has not been checked in yet.
 */
public class AttendanceSummary implements Serializable {
    public List<Object> intervalAttendances;
}
