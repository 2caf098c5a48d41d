/*
 * Builds JSON requests about word lists. Each static factory fills a HashMap with an integer
 * "type" and, in all but requestDefault, a "word_list" made by generateList, then hands the map to
 * setJsonReq. The factories differ only in the type value: 0 in requestDefault, 2 in
 * requestNewWord, 4 in requestAbandonLearnWord, the caller's int in requestByType, and the enum's
 * protobuf number in request.
 */
package com.zenritec.recite.net.bean;

import androidx.annotation.NonNull;

import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.utils.TimeUtils;
import com.network.social.net.proto.MyWordListsProtos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class FormCollectRequest extends BaseRequest {


    /**
     * 请求 type 为 0 的单词列表
     *
     * @return 一个请求
     */
    public static FormCollectRequest requestDefault() {
        FormCollectRequest collectRequest = new FormCollectRequest();
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 0);
        collectRequest.setJsonReq(map);
        return collectRequest;
    }


    /**
     * The enum is read with getNumber(), so the map carries its numeric value rather than its
     * name. The annotation does not stop a null type, which would throw at that call.
     */
    public static FormCollectRequest request(@NonNull MyWordListsProtos.WordListTypeStatus type, List<? extends Word> words) {
        FormCollectRequest collectRequest = new FormCollectRequest();
        HashMap<String, Object> map = new HashMap<>();
        map.put("word_list", generateList(words));
        map.put("type", type.getNumber());
        collectRequest.setJsonReq(map);
        return collectRequest;

    }

    /**
     * 生成一个指定类型的多个单词的请求
     *
     * @param type  请求类型
     * @param words 添加或是修改过的单词列表
     * @return 一个请求
     */
    public static FormCollectRequest requestByType(int type, List<? extends Word> words) {
        FormCollectRequest collectRequest = new FormCollectRequest();
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("word_list", generateList(words));
        collectRequest.setJsonReq(map);
        return collectRequest;
    }

    public static FormCollectRequest requestAbandonLearnWord(List<? extends Word> words) {
        FormCollectRequest collectRequest = new FormCollectRequest();
        HashMap<String, Object> map = new HashMap<>();
        map.put("word_list", generateList(words));
        map.put("type", 4);
        collectRequest.setJsonReq(map);
        return collectRequest;
    }

    public static FormCollectRequest requestNewWord(List<? extends Word> words) {
        FormCollectRequest collectRequest = new FormCollectRequest();
        HashMap<String, Object> map = new HashMap<>();
        map.put("word_list", generateList(words));
        map.put("type", 2);
        collectRequest.setJsonReq(map);
        return collectRequest;
    }

    /**
     * Turns each non-null Word into a WordEntity with its origin id, origin type and word text;
     * null elements are skipped, so [w1, null, w2] yields two entities. create_time is read from
     * the clock once per word, so entries in one list can differ by a few milliseconds. A null
     * list throws in the for-each.
     */
    public static ArrayList<WordEntity> generateList(List<? extends Word> words) {
        ArrayList<WordEntity> response = new ArrayList<>();
        WordEntity entity;
        for (Word word : words) {
            if (word == null) continue;
            entity = new WordEntity();
            //获取系统当前时间毫秒值
            entity.create_time = String.valueOf(TimeUtils.getNowMillis());
            entity.origin = word.getOrigin_id();
            entity.word_origin_type = word.getOrigin_type();
            entity.words = word.getWord();
            response.add(entity);
        }

        return response;
    }

}
