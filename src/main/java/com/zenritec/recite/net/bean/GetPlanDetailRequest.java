/*
 * Asks for one day's word detail under proto set 1800, id 5. create stores the calendar, and init
 * builds a GetDayWordDetailReq with the current uid and the calendar's instant formatted by
 * TimeUtils.formatDate.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.UserSession;
import com.network.social.net.proto.UserStatisticsProtos;

import java.util.Calendar;

public final class GetPlanDetailRequest extends BaseRequest {

    public Calendar mCalendar;

    public GetPlanDetailRequest() {
        super(1800, 5);
    }

    public GetPlanDetailRequest(int protoSet, int protoId) {
        super(protoSet, protoId);
    }

    public static GetPlanDetailRequest create(Calendar calendar) {
        GetPlanDetailRequest planDetailRequest = new GetPlanDetailRequest();
        planDetailRequest.mCalendar = calendar;
        planDetailRequest.init();
        return planDetailRequest;
    }

    /**
     * Reads mCalendar directly, so create must receive a non-null calendar or this throws
     * NullPointerException.
     */
    private void init() {
        UserStatisticsProtos.GetDayWordDetailReq req = UserStatisticsProtos
                .GetDayWordDetailReq.newBuilder().setUid(UserSession.getInstance().getUid())
                .setDay(TimeUtils.formatDate(mCalendar.getTimeInMillis()))
                .build();
        setReq(req);
    }


}
