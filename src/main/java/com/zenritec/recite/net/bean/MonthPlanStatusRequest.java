/*
 * Requests the calendar plan status of the current user for one month, as a protobuf message.
 * create stores the Calendar and then calls init. init needs mCalendar to be set, because it reads
 * it, formats it as a year-month string and puts it into the protobuf request. A request built
 * with a constructor alone has no protobuf request set.
 */
package com.zenritec.recite.net.bean;


import com.zenritec.recite.utils.UserSession;
import com.network.social.net.proto.UserStatisticsProtos;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 每月日程规划
 *
 */
public final class MonthPlanStatusRequest extends BaseRequest {
    public Calendar mCalendar;
    public MonthPlanStatusRequest() {
        // Passes fixed values to the BaseRequest constructor.
        this(1800, 4);
    }

    public MonthPlanStatusRequest(int length, int compareTo) {
        super(length, compareTo);
    }

    private void init(){
        UserStatisticsProtos.GetCalendarPlanStatusReq.Builder reqb = UserStatisticsProtos.GetCalendarPlanStatusReq
                .newBuilder()
                .setUid(UserSession.getInstance().getUid());
        long time = mCalendar.getTimeInMillis();
        // The pattern gives a four-digit year, a dash and a two-digit month. Only that year and
        // month are added to the request.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        String s = format.format(new Date(time));
        reqb.addYearMonths(s);
        setReq(reqb.build());
    }

    public static MonthPlanStatusRequest create(Calendar calendar){
        MonthPlanStatusRequest request = new MonthPlanStatusRequest();
        request.mCalendar = calendar;
        request.init();
        return request;
    }

}
