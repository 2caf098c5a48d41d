/*
 * Builds protobuf requests that add or delete words for the current user. requestAdd uses proto
 * set 1200, id 1 with a SetUserDicLibRecordeReq, and both requestDelete overloads end in proto set
 * 1200, id 3 with a DeleteLonglifeWordReq. Each factory makes its message through a private helper
 * and passes it to setReq.
 */
package com.zenritec.recite.net.bean;

import com.google.protobuf.Message;
import com.zenritec.recite.db.learn.LifeWord;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.UserSession;
import com.network.social.net.proto.DicProtos;

import java.util.LinkedList;
import java.util.List;

public final class LifeWordRequest extends BaseRequest {

    public static LifeWordRequest requestAdd(List<LifeWord> list) {
        LifeWordRequest request = new LifeWordRequest(1200, 1);
        Message message = request.createAddMessage(list);
        request.setReq(message);
        return request;
    }

    /**
     * Wraps the single word in a list and delegates, so both delete paths build the same message.
     */
    public static LifeWordRequest requestDelete(String word) {
        LinkedList<String> stringLinkedList = new LinkedList<>();
        stringLinkedList.add(word);
        return requestDelete(stringLinkedList);
    }

    public static LifeWordRequest requestDelete(List<String> wordList) {
        LifeWordRequest request = new LifeWordRequest(1200, 3);
        Message message = request.crteateDeleteMessage(wordList, UserSession.getInstance().getUid());
        request.setReq(message);
        return request;
    }

    private Message crteateDeleteMessage(List<String> wordList, String uid) {
        DicProtos.DeleteLonglifeWordReq req = DicProtos
                .DeleteLonglifeWordReq
                .newBuilder().addAllWord(wordList).setUid(uid).build();
        return req;
    }

    /**
     * Gives every LifeWord its own WordUploadList holding exactly one WordShortInfo with status 2,
     * so three words produce three upload entries rather than one entry of three. The mark time is
     * formatted with TimeUtils.dateTimePattern from the clock on each pass. The origin id goes to
     * from, and the origin type is sent as a string, so 5 becomes "5". A null list throws in the
     * for-each.
     */
    private Message createAddMessage(List<LifeWord> list) {

        List<DicProtos.WordUploadList> wordUploadList = new LinkedList<>();//数据集合

        for (LifeWord word : list) {//循环添加数据进集合
            DicProtos.WordShortInfo.Builder wordUploadListBuilder = DicProtos.WordShortInfo.newBuilder();
            wordUploadListBuilder.setMarkTime(TimeUtils.formatWithPattern(TimeUtils.dateTimePattern, TimeUtils.getNowMillis()));
            wordUploadListBuilder.setWords(word.getWord());
            wordUploadListBuilder.setFrom(word.getOrigin_id());//来源ID
            wordUploadListBuilder.setFromType(String.valueOf(word.getOrigin_type()));//来源
            DicProtos.WordUploadList.Builder builder = DicProtos.WordUploadList.newBuilder();//数据
            List<DicProtos.WordShortInfo> wordShortInfos = new LinkedList<>();//数据集合
            wordShortInfos.add(wordUploadListBuilder.build());//数据
            builder.addAllWordInfo(wordShortInfos);//数据集合添加数据
            builder.setStatus(2);//数据状态
            wordUploadList.add(builder.build());//添加数据
        }

        DicProtos.SetUserDicLibRecordeReq.Builder builderUserWord = DicProtos.SetUserDicLibRecordeReq.newBuilder();//总数据

        builderUserWord.setUid(String.valueOf(UserSession.getInstance().getUid()));//用户ID

        builderUserWord.addAllWordList(wordUploadList);//总数据属性添加数据集合

        return builderUserWord.build();
    }

    /**
     * 构造函数
     */
    public LifeWordRequest(int protoSet, int protoId) {
        super(protoSet, protoId);
    }
}
