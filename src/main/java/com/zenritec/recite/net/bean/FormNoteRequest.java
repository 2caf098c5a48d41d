/*
 * Builds protobuf note requests for the current user. createTextNote sends a ModifyUserTextNoteReq
 * under proto set 1700, id 4, and deleteNote sends a DelUserNoteReq under 1700, id 6. Both check
 * their arguments before any request object is made.
 */
package com.zenritec.recite.net.bean;

import androidx.annotation.NonNull;

import com.zenritec.recite.utils.UserSession;
import com.network.social.net.proto.UserAdditionalOpProtos;

public final class FormNoteRequest extends BaseRequest {

    /**
     * 创建文字笔记
     *
     * @param word     单词字符串
     * @param textNote 文本笔记
     * @return 返回一个创建文字请求
     */
    public static FormNoteRequest createTextNote(String word, String textNote) {
        // These checks throw NullPointerException before UserSession is read or any builder is
        // touched.
        if (word == null) throw new NullPointerException();
        if (textNote == null) throw new NullPointerException();
        FormNoteRequest request = new FormNoteRequest(1700, 4);
        UserAdditionalOpProtos.ModifyUserTextNoteReq req = UserAdditionalOpProtos.ModifyUserTextNoteReq
                .newBuilder().setUid(UserSession.getInstance().getUid()).setWord(word).setTextNote(textNote)
                .build();
        request.setReq(req);
        return request;
    }

    /**
     * @param word 单词字符串
     * @return 返回删除笔记请求
     */
    public static FormNoteRequest deleteNote(String word, @NonNull UserAdditionalOpProtos.USER_NOTE_TYPE noteType) {
        if (word == null) throw new NullPointerException();
        // The @NonNull annotation is not enforced at runtime, so this check is what rejects a null
        // type. The enum's protobuf number is then sent as the type field.
        if (noteType == null) throw new NullPointerException();
        FormNoteRequest request = new FormNoteRequest(1700, 6);
        UserAdditionalOpProtos.DelUserNoteReq req = UserAdditionalOpProtos.DelUserNoteReq.newBuilder()
                .setUid(UserSession.getInstance().getUid()).setWord(word).setType(noteType.getNumber()).build();

        request.setReq(req);
        return request;
    }

    public FormNoteRequest(int protoSet, int protoId) {
        super(protoSet, protoId);
    }

}
