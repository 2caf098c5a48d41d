/*
 * Request for a user's note on one word; the constructor builds the protobuf message at once with
 * cmd 1700 and sub 5, so the uid is read from UserSession at creation time.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.utils.UserSession;

import com.network.social.net.proto.UserAdditionalOpProtos;

public final class UserNoteRequest extends BaseRequest {
    public String mWord;
    public UserNoteRequest(String word) {
        super(1700, 5);
        mWord = word;
        UserAdditionalOpProtos.GetUserNoteReq userNoteReq = UserAdditionalOpProtos.GetUserNoteReq.newBuilder().setUid(UserSession.getInstance().getUid()).addWord(mWord).build();
        setReq(userNoteReq);
    }
    public static UserNoteRequest create(String word) {
        return new UserNoteRequest(word);
    }
}
