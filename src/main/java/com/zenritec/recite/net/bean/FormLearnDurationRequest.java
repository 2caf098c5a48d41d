/*
 * Wraps daily task duration infos in an UploadDailyTaskDurationReq for the current user and passes
 * it to setReq. The no-argument constructor fixes proto set 1800 and id 3. Only the create
 * factories run init, so the two-argument constructor on its own leaves no payload set.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.utils.UserSession;
import com.network.social.net.proto.UserStatisticsProtos;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class FormLearnDurationRequest extends BaseRequest {

    public List<UserStatisticsProtos.DailyTaskDurationInfo> list;

    public FormLearnDurationRequest() {
        super(1800, 3);
    }

    public FormLearnDurationRequest(int protoSet, int protoId) {
        super(protoSet, protoId);
    }

    /**
     * A null info yields an empty list, so the request is still built and carries only the uid.
     */
    public static FormLearnDurationRequest create(UserStatisticsProtos.DailyTaskDurationInfo info) {
        LinkedList<UserStatisticsProtos.DailyTaskDurationInfo> infoList = new LinkedList<>();
        if (info != null) {
            infoList.add(info);
        }
        return create(infoList);
    }

    public static FormLearnDurationRequest create(List<UserStatisticsProtos.DailyTaskDurationInfo> list) {
        FormLearnDurationRequest wordRequest = new FormLearnDurationRequest();
        wordRequest.list = list;
        wordRequest.init();
        return wordRequest;
    }

    private void init() {
        // A null list becomes an empty one, so the builder's addAll never receives null.
        if (list == null) list = Collections.emptyList();
        UserStatisticsProtos.UploadDailyTaskDurationReq req = UserStatisticsProtos.UploadDailyTaskDurationReq.newBuilder()
                .setUid(UserSession.getInstance().getUid()).addAllDailyTaskDurationInfo(list).build();
        setReq(req);
    }


}
