/*
 * Builds protobuf request maps for uploading learning results and daily plan status. Each static
 * factory creates an UploadKnowRequest with its own cmd and sub codes, hands it a message from a
 * private helper through setReq, then returns what build() yields, so setReq must come first. Both
 * messages read the uid from UserSession at call time.
 */
package com.zenritec.recite.net.bean;

import androidx.annotation.NonNull;

import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.UserSession;

import com.google.protobuf.Message;
import com.zenritec.recite.db.learn.ResultWord;
import com.zenritec.recite.utils.WordUtils;
import com.network.social.net.proto.UserStatisticsProtos;
import com.network.social.net.proto.WordReciteProtos;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class UploadKnowRequest extends BaseRequest {
    public UploadKnowRequest(int cmd, int sub) {
        super(cmd, sub);
    }

    /**
     * Builds one ReciteWordUploadList per result word, each carrying that word's own status, tagged
     * with the current user's uid. An empty list still adds one word list with no entries.
     */
    private Message _initLearnResult(@NonNull List<ResultWord> results){
        WordReciteProtos.SetUserWordReciteRecordeReq.Builder userWordReciteRec = WordReciteProtos.SetUserWordReciteRecordeReq.newBuilder();
        userWordReciteRec.setUid(UserSession.getInstance().getUid());

        WordReciteProtos.ReciteWordUploadList.Builder wordList = WordReciteProtos.ReciteWordUploadList.newBuilder();
        for (ResultWord r : results) {
            // Status is 1 only when learnState equals 65536 exactly and 2 for every other value;
            // for example 65536 gives 1, while 16384 or 70000 give 2.
            wordList.addWordInfo(WordReciteProtos.ReciteWordShortInfo.newBuilder().setWords(r.getWord()).setBelong(r.getPlan_id()).setBelongType(String.valueOf(WordUtils.getBelongType(r))).build())
                    .setStatus(r.getLearnState() == 65536?1:2);
            userWordReciteRec.addWordList(wordList.build());
            // A fresh builder per word keeps each upload list to one word; reusing the old builder
            // would stack earlier words into later lists.
            wordList = WordReciteProtos.ReciteWordUploadList.newBuilder();
        }
        if (results.isEmpty()) {
            userWordReciteRec.addWordList(wordList.build());
        }
        return userWordReciteRec.build();
    }

    private Message _initPlanState(boolean isFinished){
        return UserStatisticsProtos.NotifyDailyPlanStatusReq.newBuilder().
                setUid(UserSession.getInstance().getUid()).
                setCompleteTimestamp(String.valueOf(TimeUtils.getNowMillis())).
                setStatus(isFinished? 3: 2).build();
    }


    public static Map<String, Object> formLearnResult(List<ResultWord> resultWords) {
        UploadKnowRequest uploadKnowRequest = new UploadKnowRequest(1500,1);
        // A null list is handled as an empty one instead of failing in the loop.
        resultWords = resultWords == null?Collections.emptyList(): resultWords;
        uploadKnowRequest.setReq(uploadKnowRequest._initLearnResult(resultWords));
        return uploadKnowRequest.build();
    }
    public static Map<String, Object> formPlanState(boolean isFinished){
        UploadKnowRequest uploadKnowRequest = new UploadKnowRequest(1800,2);
        uploadKnowRequest.setReq(uploadKnowRequest._initPlanState(isFinished));
        return uploadKnowRequest.build();
    }
}
