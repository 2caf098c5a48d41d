/*
 * Builds the parameter map for creating a word list and adding words to it in one request.
 * generateMessage fills a protobuf create-and-add message with the name, cover, description,
 * session uid and role id, then adds one detail entry per distinct word. newInstance prints the
 * message into req and flattens the request with build.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.utils.UserSession;
import android.text.TextUtils;

import com.zenritec.library.accountsdk.modular.syncdata.IHDataManager;

import com.google.protobuf.Message;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.learn.word.Word;
import com.network.social.net.proto.MyWordListsProtos;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class CreateWordListAndAddWordRequest extends BaseRequest {

    private Message generateMessage(String word_list_name, String word_list_cover, String description, List<BaseWord> words){
        MyWordListsProtos.MyWordListsCreateAndAddReq.Builder req = MyWordListsProtos.MyWordListsCreateAndAddReq.newBuilder();

        // One timestamp is taken and reused, so the list and every word entry carry the same
        // create time.
        String create_time = String.valueOf(System.currentTimeMillis());
        req.setCreateTime(create_time);
        req.setWordListName(word_list_name);
        // A null or empty cover or description is sent as an empty string, since protobuf setters
        // reject null.
        req.setWordListCover(TextUtils.isEmpty(word_list_cover) ? "" : word_list_cover);
        req.setDescription(TextUtils.isEmpty(description) ? "" : description);
        req.setUid(String.valueOf(UserSession.getInstance().getUid()));
        req.setOpStatus(0);
        req.setRoleId(IHDataManager.getRoleId());

        // The HashSet drops words that Word's equals treats as duplicates, and the entries then
        // follow set order. Each entry takes its origin id, origin type (as a string) and text
        // from the word.
        HashSet<Word> groupWords = new HashSet<>();
        groupWords.addAll(words);
        for (Word word : groupWords) {
            MyWordListsProtos.WordListsBookWordDetail.Builder type = MyWordListsProtos.WordListsBookWordDetail.newBuilder();
            type.setCreateTime(create_time);
            type.setOrigin(word.getOrigin_id());
            type.setWordOriginType(String.valueOf(word.getOrigin_type()));
            type.setWords(word.getWord());
            req.addWordList(type.build());
        }

        return req.build();
    }

    public static Map<String, Object> newInstance(String word_list_name, String word_list_cover, String description, List<BaseWord> words) {
        CreateWordListAndAddWordRequest request = new CreateWordListAndAddWordRequest();
        Message message = request.generateMessage(word_list_name, word_list_cover, description, words);
        request.setReq(message);

        return request.build();
    }
}
