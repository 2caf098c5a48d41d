/*
 * Wraps daily task word infos in an UploadDailyTaskWordsReq for the current user and passes it to
 * setReq, using proto set 1800 and id 2 from the no-argument constructor. Both create factories
 * store the list and then run init. The two-argument constructor on its own sets no payload.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.utils.UserSession;
import com.network.social.net.proto.UserStatisticsProtos;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class FormLearnWordRequest extends BaseRequest {

    public List<UserStatisticsProtos.DailyTaskWordInfo> list;

    public FormLearnWordRequest() {
        super(1800, 2);
    }

    public FormLearnWordRequest(int protoSet, int protoId) {
        super(protoSet, protoId);
    }

    /**
     * Builds its one-element list inline instead of delegating to create(List). A null info gives
     * an empty list and a request carrying only the uid.
     */
    public static FormLearnWordRequest create(UserStatisticsProtos.DailyTaskWordInfo info) {
        FormLearnWordRequest wordRequest = new FormLearnWordRequest();
        LinkedList<UserStatisticsProtos.DailyTaskWordInfo> list = new LinkedList<>();
        if (info != null) {
            list.add(info);
        }
        wordRequest.list = list;
        wordRequest.init();
        return wordRequest;
    }

    public static FormLearnWordRequest create(List<UserStatisticsProtos.DailyTaskWordInfo> list) {
        FormLearnWordRequest wordRequest = new FormLearnWordRequest();
        wordRequest.list = list;
        wordRequest.init();
        return wordRequest;
    }

    private void init() {
        if (list == null) list = Collections.emptyList();
        UserStatisticsProtos.UploadDailyTaskWordsReq req = UserStatisticsProtos.UploadDailyTaskWordsReq.newBuilder()
                .setUid(UserSession.getInstance().getUid()).addAllDailyTaskWordInfo(list).build();
        setReq(req);
    }


}
