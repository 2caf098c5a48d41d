/*
 * Builds the week plan status request for the day given by a Calendar, using cmd 1800 and sub 9
 * through the no-argument constructor.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.UserSession;

import com.network.social.net.proto.UserStatisticsProtos;

import java.util.Calendar;

public final class WeekPlanStatusRequest extends BaseRequest {
    public Calendar mCalendar;
    public WeekPlanStatusRequest(int cmd,int subCmd) {
        super(cmd,subCmd);
    }
    public WeekPlanStatusRequest(){
        this(1800,9);
    }
    private void init(){
        UserStatisticsProtos.GetWeekPlanStatusReq req = UserStatisticsProtos.GetWeekPlanStatusReq.newBuilder().setUid(UserSession.getInstance().getUid()).setDay(TimeUtils.formatDate(mCalendar.getTimeInMillis())).build();
        setReq(req);
    }
    /**
     * mCalendar must be set before init(), which formats its time into the day field and reads the
     * uid from UserSession; later changes to mCalendar do not rebuild the request.
     */
    public static WeekPlanStatusRequest create(Calendar calendar){
        WeekPlanStatusRequest request = new WeekPlanStatusRequest();
        request.mCalendar = calendar;
        request.init();
        return request;
    }
}
