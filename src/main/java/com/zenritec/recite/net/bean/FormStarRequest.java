/*
 * Sends star-level word details as an AddUserStarLevelWordsAndSaveDefaultWordListReq under proto
 * set 1700, id 3. The request always carries word list book id "0" and the current uid.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.utils.UserSession;
import com.network.social.net.proto.UserAdditionalOpProtos;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class FormStarRequest extends BaseRequest {

    public final List<UserAdditionalOpProtos.StarLevelWordListsBookWordDetailInfo> list
            = new LinkedList<>();


    public FormStarRequest() {
        super(1700, 3);
    }

    public FormStarRequest(UserAdditionalOpProtos.StarLevelWordListsBookWordDetailInfo info) {
        this(Collections.singletonList(info));
    }

    /**
     * Copies the given elements into the field's own list, so later changes to the caller's list
     * do not reach this object. Null or empty input leaves the list empty and still builds a
     * request.
     */
    public FormStarRequest(List<UserAdditionalOpProtos.StarLevelWordListsBookWordDetailInfo> list) {
        this();
        if (list != null && !list.isEmpty()) {
            this.list.addAll(list);
        }
        initRequest();
    }

    private void initRequest() {
        UserAdditionalOpProtos.AddUserStarLevelWordsAndSaveDefaultWordListReq req =
                UserAdditionalOpProtos.AddUserStarLevelWordsAndSaveDefaultWordListReq.newBuilder()
                        .setWordListBookId("0")
                        .setUid(UserSession.getInstance().getUid())
                        .addAllWordList(list).build();
        setReq(req);
    }

}
