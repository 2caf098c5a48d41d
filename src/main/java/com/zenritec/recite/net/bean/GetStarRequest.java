/*
 * Requests star levels for a list of words as a UserStarLevelWordsGetReq under proto set 1700, id
 * 2, with the current uid.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.utils.UserSession;
import com.network.social.net.proto.UserAdditionalOpProtos;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class GetStarRequest extends BaseRequest {

    public final List<String> list = new LinkedList<>();

    public GetStarRequest() {
        super(1700, 2);
    }

    public GetStarRequest(String word) {
        this(Collections.singletonList(word));
    }

    /**
     * Copies the words into the field's own list. Null or empty input still builds a request with
     * no words.
     */
    public GetStarRequest(List<String> list) {
        this();
        if (list != null && !list.isEmpty()) {
            this.list.addAll(list);
        }
        initRequest();
    }

    private void initRequest() {
        UserAdditionalOpProtos.UserStarLevelWordsGetReq req = UserAdditionalOpProtos.UserStarLevelWordsGetReq.newBuilder()
                .setUid(UserSession.getInstance().getUid()).setRoleId("").addAllWordlist(list).build();
        setReq(req);
    }

}
