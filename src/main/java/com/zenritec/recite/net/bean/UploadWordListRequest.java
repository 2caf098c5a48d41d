/*
 * Turns local words into WordEntity records for a word-list upload and maps each word's learn
 * state to a small online status. newInstance filters the input, fills one entity per usable word,
 * wraps them in Data and passes that to setJsonReq before build() returns the request map.
 */
package com.zenritec.recite.net.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenritec.recite.utils.TimeUtils;

import com.zenritec.recite.db.learn.LifeWord;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.learn.word.Word;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UploadWordListRequest extends BaseRequest{

    public static Map<String,Object> newInstance(String wordListId, @NonNull List<? extends Word> wordList){
        UploadWordListRequest request = new UploadWordListRequest();
        Data data = new Data();
        ArrayList<WordEntity> words = new ArrayList<>();
        for (int i = 0;i<wordList.size();i++){
            Word word = wordList.get(i);
            // Null words and words with an empty text or origin id are skipped, so the upload can
            // hold fewer entries than the input.
            if(word == null
                    || TextUtils.isEmpty(word.getWord())
                    || TextUtils.isEmpty(word.getOrigin_id())){
                continue;
            }
            WordEntity entity = new WordEntity();
            entity.word_list_book_id = wordListId;
            entity.words = word.getWord();
            entity.origin = word.getOrigin_id();
            entity.word_context = "";
            entity.words_status = adaptiveLearnStateIntoOnlineState(word);
            entity.word_origin_type = word.getOrigin_type();
            // The time is read once per entity, so entries in one upload can carry slightly
            // different values.
            entity.create_time = String.valueOf(TimeUtils.getNowMillis());

            words.add(entity);
        }
        data.wordlist = words;
        request.setJsonReq(data);
        return request.build();
    }

    /**
     * BaseWord states map by range: below 16384 gives 0, 16384 to 65535 gives 1, 65536 and above
     * gives 2; for example 20000 gives 1. A LifeWord always gives 2 and any other Word gives 0.
     */
    public static int adaptiveLearnStateIntoOnlineState(@NonNull Word word) {
        if(word instanceof BaseWord){
            int learnState = ((BaseWord) word).getLearnState();
            if(learnState < 16384){
                return 0;
            }else if(learnState >= 16384 && learnState < 65536){
                return 1;
            }else if(learnState >= 65536){
                return 2;
            }
        }else if(word instanceof LifeWord){
            return 2;
        }
        return 0;
    }

    public static class Data implements Serializable{
        public ArrayList<WordEntity> wordlist;
    }
}
