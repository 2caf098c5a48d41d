/*
 * Sends daily plan outlines as an UploadDailyPlanOutlineReq under proto set 1800, id 1. create
 * stores the list and runs init, which builds the message and passes it to setReq.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.UserSession;
import com.network.social.net.proto.UserStatisticsProtos;

import java.util.Collections;
import java.util.List;

public final class FormPlanDetailRequest extends BaseRequest {

    public List<UserStatisticsProtos.DailyPlanOutline> userPlanList;

    public FormPlanDetailRequest() {
        super(1800, 1);
    }


    public static FormPlanDetailRequest create(List<UserStatisticsProtos.DailyPlanOutline> userPlanList) {
        FormPlanDetailRequest planDetailRequest = new FormPlanDetailRequest();
        planDetailRequest.userPlanList = userPlanList;
        planDetailRequest.init();
        return planDetailRequest;
    }

    private void init() {
        // A null list becomes empty so addAllDailyPlanInfo still works. The report timestamp is
        // the current time in milliseconds as a decimal string, read when create runs.
        if (userPlanList == null) userPlanList = Collections.emptyList();
        UserStatisticsProtos.UploadDailyPlanOutlineReq req =
                UserStatisticsProtos.UploadDailyPlanOutlineReq
                        .newBuilder().addAllDailyPlanInfo(userPlanList)
                        .setUid(UserSession.getInstance().getUid())
                        .setReportTimestamp(String.valueOf(TimeUtils.getNowMillis()))
                        .build();
        setReq(req);
    }
}
