package app.recite.model;

import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.UserSession;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public final class DailyRequest extends BaseRequest2 {
    /**
     * uid is read from the session at call time, and day is the calendar's time passed through
     * TimeUtils.formatDate.
     */
    public static DailyRequest create (Calendar calendar) {
        DailyRequest req = new DailyRequest();

        Map<String, Object> map = new HashMap<>();
        map.put("uid", UserSession.getInstance().getUuid());
        map.put("day", TimeUtils.formatDate(calendar.getTimeInMillis()));

        req.setJsonReq(map);
        return req;
    }

    /**
     * Always uses cmd 1800 and subCmd 5. The constructors are private, so instances come only from
     * create.
     */
    private DailyRequest() {
        this(1800, 5);
    }

    private DailyRequest(int cmd, int subCmd) {
        super(cmd, subCmd);
    }
}
