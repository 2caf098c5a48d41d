/*
 * Builds the parameter map for a keep-save-and-delete-other request on one word list book. The
 * word text of each entry goes into a protobuf message, which is stored in req before build
 * flattens the request.
 */
package com.zenritec.recite.net.bean;

import com.google.protobuf.Message;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.network.social.net.proto.MyWordListsProtos;

import java.util.List;
import java.util.Map;

public class CollectSaveDuplicateRequest extends BaseRequest {

    private Message generateMessage(String word_list_book_id,  List<BaseWord> words){
        MyWordListsProtos.MyWordListsWordKeepSaveAndDeleteOtherReq.Builder req = MyWordListsProtos.MyWordListsWordKeepSaveAndDeleteOtherReq.newBuilder();
        req.setWordListBookId(word_list_book_id);
        // The indexed loop keeps the input order and sends duplicates as given, unlike the
        // HashSet-based merge requests.
        for (int i = 0, size = words.size(); i < size; i++) {
            req.addWordList(words.get(i).getWord());
        }

        return req.build();
    }

    public static Map<String, Object> newInstance(String word_list_book_id, List<BaseWord> words) {
        CollectSaveDuplicateRequest request = new CollectSaveDuplicateRequest();
        Message message = request.generateMessage(word_list_book_id, words);
        request.setReq(message);

        return request.build();
    }
}
