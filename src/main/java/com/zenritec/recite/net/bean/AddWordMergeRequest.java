/*
 * Builds the parameter map for a request that merges a batch of words into a target. The words go
 * into a protobuf merge message together with the session uid and role id. setReq turns that
 * message into text, and build flattens the request into a map. The no-arg base constructor is
 * used, so init never runs and cmd, subcmd and the session fields stay null.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.utils.UserSession;
import com.zenritec.library.accountsdk.modular.syncdata.IHDataManager;

import com.google.protobuf.Message;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.learn.word.Word;
import com.network.social.net.proto.MyWordListsProtos;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class AddWordMergeRequest extends BaseRequest {

    private Message generateMessage(String mergeTargetId, String wordListBookId, List<BaseWord> words){
        MyWordListsProtos.MyWordListsMergeReq.Builder req = MyWordListsProtos.MyWordListsMergeReq.newBuilder();

        // Adding the list to a HashSet drops entries that Word's equals and hashCode treat as the
        // same, so each word is sent once. The wordList entries then follow the set's iteration
        // order, not the input order.
        HashSet<Word> groupWords = new HashSet<>();
        groupWords.addAll(words);
        for (Word word : groupWords) {
            MyWordListsProtos.MyWordListsWordShortInfo.Builder item = MyWordListsProtos.MyWordListsWordShortInfo.newBuilder();
            item.setWord(word.getWord())
                    .setWordListBookId(wordListBookId);
            req.addWordList(item.build());
        }

        req.setUid(UserSession.getInstance().getUid());
        req.setRoleId(IHDataManager.getRoleId());
        req.setMergeTargetId(mergeTargetId);

        return req.build();
    }

    /**
     * 可批量的添加
     */
    public static Map<String, Object> newInstance(String mergeTargetId, String wordListBookId, List<BaseWord> words) {
        AddWordMergeRequest request = new AddWordMergeRequest();
        request.setReq(request.generateMessage(mergeTargetId, wordListBookId, words));

        return request.build();
    }
}
