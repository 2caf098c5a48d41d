/*
 * Builds request bodies that report words as mastered or remove them from the mastered set. Each
 * method walks the given words, turns each into a flat entity, puts the list into a map under a
 * fixed key and hands that map to a new BaseRequest via setJsonReq. The ability model code is
 * derived the same way in both directions: all three skill flags set gives 4, only the known flag
 * gives 1, otherwise it stays at the int default 0.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.utils.TimeUtils;

import com.zenritec.recite.db.learn.LifeWord;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.utils.WordUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 标记已掌握
 *
 */
public final class Master {
    /**
     * Wraps the single word in a one-element list and reuses the list version, so both overloads
     * build the same request shape.
     */
    public static BaseRequest requestAdd(LifeWord word){
       List<LifeWord> master = new LinkedList<>();
           master.add(word);
        return requestAdd(master);
    }

    /**
     * Sends one MasterEntity per word under the key "master", each stamped with TimeUtils.getNowMillis() as
     * a string. An empty list sends an empty array.
     */
    public static BaseRequest requestAdd(List<LifeWord> words){
        BaseRequest request = new BaseRequest();
        List<MasterEntity> masterEntities = new ArrayList<>();
        MasterEntity entity;
        for(LifeWord w:words){
            entity = new MasterEntity();
            entity.create_time = String.valueOf(TimeUtils.getNowMillis());
            entity.origin_id = w.getOrigin_id();
            entity.origin_type = w.getOrigin_type();
            entity.word = w.getWord();
            // Example: known 1, listen 1, speak 0 fails the first test and matches the second,
            // giving ab_model 1; known 0 leaves ab_model at 0.
            if (w.getKnown() == 1 && w.getListen() == 1 && w.getSpeak() == 1) {
                entity.ab_model = 4;
            } else if (w.getKnown() == 1) {
                entity.ab_model = 1;
            }
            masterEntities.add(entity);
        }
        Map<String,Object> maps = new HashMap<>();
        maps.put("master",masterEntities);
        request.setJsonReq(maps);
        return request;
    }

    /**
     * Accepts any Word subtype. LifeWord gets its status from its skill flags, and other words use
     * isMaster and isKnowMaster. The word list goes under "words" and the dontSc flag under
     * "dont_sc".
     */
    public static BaseRequest requestDelete(List<? extends Word> words,boolean dontSc){
        BaseRequest request = new BaseRequest();
        List<MasterDeleteEntity> masterEntities = new ArrayList<>();
        MasterDeleteEntity entity;
        for(Word w:words){
            entity = new MasterDeleteEntity();
            // Only the delete entity carries the Chinese explanations, taken from WordUtils for
            // each word.
            entity.cn_explains = WordUtils.getCnExplains(w);
            entity.create_time = String.valueOf(TimeUtils.getNowMillis());
            entity.origin_id = w.getOrigin_id();
            entity.origin_type = w.getOrigin_type();
            entity.word = w.getWord();
            boolean isMaster;
            boolean isKnown;
            // LifeWord status comes from its skill flags, other words use their own flags. isKnown
            // is forced false for mastered words, so the two branches below never both apply.
            if (w instanceof LifeWord) {
                LifeWord lifeWord = (LifeWord) w;
                isMaster = lifeWord.getKnown() == 1 && lifeWord.getListen() == 1 && lifeWord.getSpeak() == 1;
                isKnown = !isMaster && lifeWord.getKnown() == 1;
            } else {
                isMaster = w.isMaster();
                isKnown = !isMaster && w.isKnowMaster();
            }
            if (!isMaster) {
                if (isKnown) {
                    entity.know = 1;
                    entity.ab_model = 1;
                }
            } else {
                entity.speak = 1;
                entity.know = 1;
                entity.listen = 1;
                entity.ab_model = 4;
            }
            masterEntities.add(entity);
        }
        Map<String,Object> maps = new HashMap<>();
        maps.put("words",masterEntities);
        // Inverted mapping: dontSc true sends 0, false sends 1.
        maps.put("dont_sc",dontSc ? 0:1);
        request.setJsonReq(maps);
        return request;
    }

}
