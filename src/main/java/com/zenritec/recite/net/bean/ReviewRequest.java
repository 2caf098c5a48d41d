/*
 * Builds request maps that hold review words as JSON under the single key req. Both overloads wrap
 * the words in a ReviewWordList, whose field appears as words in the JSON, serialize it with
 * GsonUtils.toJsonSafe and put the string into a new HashMap.
 */
package com.zenritec.recite.net.bean;

import com.torlalin.enviornment.utils.GsonUtils;

import com.google.gson.annotations.SerializedName;
import com.zenritec.recite.db.learn.word.BaseWord;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class ReviewRequest {
    public static class ReviewWordList implements Serializable{
        @SerializedName("words")
        public List<BaseWord> words;
        public List<BaseWord> getWords() {
            return words;
        }
        public static final long serialVersionUID = 8113763086503710206L;
    }

    public static Map<String,Object> requestPostReview(BaseWord word){
        ReviewWordList list = new ReviewWordList();
        List<BaseWord> wordList = new LinkedList<>();
        // A single word becomes a one-element list, so the payload has the same shape as the list
        // overload.
        wordList.add(word);
        list.words = wordList;
        Map<String,Object> map = new HashMap<>();
        map.put("req", GsonUtils.toJsonSafe(list));
        return map;
    }

    public static Map<String,Object> requestPostReview(List<BaseWord> wordList){
        ReviewWordList list = new ReviewWordList();
        list.words = wordList;
        Map<String,Object> map = new HashMap<>();
        map.put("req",GsonUtils.toJsonSafe(list));
        return map;
    }
}
