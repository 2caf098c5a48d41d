/*
 * Builds the parameter map for removing words from a word list. Each distinct word becomes a
 * MergeEntity tagged with the list id. The entities go into Data.word_list, and Data is serialized
 * into req before build runs.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.db.learn.word.Word;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class DeleteWordMergeRequest extends BaseRequest {

    public static Map<String, Object> newInstance(String groupId, List<? extends Word> words){
        BaseRequest request = new DeleteWordMergeRequest();

        // 去重复
        HashSet<Word> groupWords = new HashSet<>();
        // Which words count as duplicates depends on Word's equals and hashCode; entry order
        // follows the set, not the input.
        groupWords.addAll(words);
        ArrayList<MergeEntity> list = new ArrayList<>();
        for (Word word : groupWords) {
            MergeEntity entity = new MergeEntity();
            entity.word = word.getWord();
            entity.word_list_book_id = groupId;
            list.add(entity);
        }
        Data data = new Data();
        data.word_list = list;
        request.setJsonReq(data);
        return request.build();
    }

    public static class Data {
        public ArrayList<MergeEntity> word_list;
    }
}
