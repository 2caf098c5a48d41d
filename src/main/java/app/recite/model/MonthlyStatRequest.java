/*
 * Builds a request for one month's statistics for the current session user. create() puts the uid
 * and a year-month string, formatted by TimeUtils from the calendar's time, into a map and passes
 * that map to setJsonReq.
 */
package app.recite.model;

import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.UserSession;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public final class MonthlyStatRequest extends BaseRequest2 {

    private MonthlyStatRequest(int cmd, int subCmd) {
        super(cmd, subCmd);
    }

    public MonthlyStatRequest() {
        this(1800, 4);
    }

    /**
     * calendar must be non-null, because getTimeInMillis is called on it directly.
     */
    public static MonthlyStatRequest create(Calendar calendar) {
        MonthlyStatRequest request = new MonthlyStatRequest();

        Map<String, Object> params = new HashMap<>();

        String uid = UserSession.getInstance().getUuid();
        params.put("uid", uid);

        String yearMonth = TimeUtils.formatYearMonth(calendar.getTimeInMillis());
        params.put("year_months", yearMonth);
        request.setJsonReq(params);
        return request;
    }
}
