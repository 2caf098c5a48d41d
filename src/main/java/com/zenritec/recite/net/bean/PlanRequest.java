/*
 * Static builders for plan-related request parameters. The learn-report builders fill a
 * LearnRequest with known and master word lists and serialize it with GsonUtils into a string
 * under "req". The create builder copies fields from a Plan into a CreateRequest and returns its
 * built map. The update, delete, pause and learning builders return plain maps keyed by plan_id
 * plus optional settings.
 */
package com.zenritec.recite.net.bean;

import androidx.annotation.NonNull;

import com.torlalin.enviornment.utils.ParamsMaps;
import com.torlalin.enviornment.utils.GsonUtils;

import com.zenritec.recite.db.bean.AbilityMode;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.db.learn.word.BaseWord;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class PlanRequest {
    /**
     * Reports one word as reviewed and/or mastered. known is filled only when jmzSuccess is false.
     * master is filled only when the word is mastered or know-mastered. If neither applies and
     * jmzSuccess is true, both lists stay null.
     */
    public static Map<String,Object> formMasterAndReview(BaseWord w,boolean jmzSuccess){
        Map<String,Object> map = new HashMap<>();
        LearnRequest req = new LearnRequest();
        List<BaseWord> nowList = new LinkedList<>();

        // Works on a new BaseWord built from w, so the ability mode set later changes that copy
        // and not the caller's word. Report time and Chinese meaning are set on the copy
        // explicitly.
        BaseWord w1 = new BaseWord(w);
        w1.setReport_time(w.getReport_time());
        w1.setMeanning_cn(w.getMeanning_cn());
        nowList.add(w1);

        if(!jmzSuccess){
            req.known = nowList;
        }
        if(w.isKnowMaster() || w.isMaster()){// 掌握和知道掌握的单词都要上报
            // A second, separate copy goes into master, so setting its ability mode does not touch
            // the word in the known list.
            nowList = new LinkedList<>();
            BaseWord w2 = new BaseWord(w);
            w2.setReport_time(w.getReport_time());
            w2.setMeanning_cn(w.getMeanning_cn());
            nowList.add(w2);
            // isKnowMaster is tested first: a word that is both know-mastered and mastered gets
            // mode 1, not 4.
            if (w2.isKnowMaster()) {
                w2.setAbilityMode(1);
            } else if (w2.isMaster()) {
                w2.setAbilityMode(4);
            }
            req.master = nowList;
        }
        map.put("req",GsonUtils.toJsonSafe(req));
        return map;
    }

    /**
     * Puts the caller's word into master unchanged, with no copy and no ability mode set. known
     * stays null. Serializes with toJson2 rather than toJsonSafe.
     */
    public static Map<String, Object> formMaster(BaseWord w) {
        Map<String,Object> map = new HashMap<>();
        LearnRequest req = new LearnRequest();
        List<BaseWord> nowList = new LinkedList<>();

        nowList.add(w);

        //掌握
        req.master = nowList;

        map.put("req",GsonUtils.toJson2(req, false));
        return map;

    }

    /**
     * Flattens each word into a RecordEntity with only identity, time, meaning and belong fields,
     * then sends the list under "master". An empty list sends an empty array.
     */
    public static Map<String, Object> formMaster(List<BaseWord> words) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> cache = new HashMap();
        List<RecordEntity> recordEntities = new ArrayList(words.size());

        for (BaseWord word : words) {
            RecordEntity entity = new RecordEntity();
            entity.word = word.getWord();
            entity.update_time = word.getUpdate_time();
            entity.origin_type = word.getOrigin_type();
            entity.create_time = word.getCreate_time();
            entity.origin_id = word.getOrigin_id();
            entity.meaning_cn = word.getMeanning_cn();
            entity.belong_id = word.getBelong_id();
            entity.belong_type = word.getBelong_type();
            recordEntities.add(entity);
        }
        cache.put("master", recordEntities);
        //掌握
        map.put("req",GsonUtils.toJson2(cache, false));
        return map;
    }

    /**
     * Puts the caller's word into the known list and leaves master null.
     */
    public static Map<String,Object> formReview(BaseWord w) {
        Map<String,Object> map = new HashMap<>();
        LearnRequest req = new LearnRequest();
        List<BaseWord> nowList = new LinkedList<>();

        nowList.add(w);

        //会了
        req.known = nowList;

        map.put("req",GsonUtils.toJsonSafe(req));
        return map;
    }

    public static Map<String,Object> formReview(List<BaseWord> words) {
        Map<String,Object> map = new HashMap<>();
        LearnRequest req = new LearnRequest();
        List<BaseWord> nowList = new LinkedList<>();

        // Copies the elements into a new list rather than storing the caller's list itself.
        nowList.addAll(words);

        //会了
        req.known = nowList;

        map.put("req",GsonUtils.toJsonSafe(req));
        return map;
    }

    /**
     * removeMaster is passed through as an int, while removeReview is turned into 1 or 0. ab_model
     * comes from the plan's ability setting mode.
     */
    public static Map<String,Object> formCreate(Plan plan,int removeMaster,boolean removeReview){
        CreateRequest req = new CreateRequest();
        req.belong_id = plan.getBelong_id();
        req.belong_type = plan.getBelong_type();
        req.daily_count = plan.getDaily_count();
        req.order_type = plan.getOrder_type();
        req.remove_master = removeMaster;
        req.remove_review = removeReview ? 1 : 0;
        req.ab_model = plan.getAbilitySetting().mode;
        return req.build();
    }

    /**
     * A null dailyCount or order_type leaves that key out entirely. plan_id is always put, even
     * when null.
     */
    public static Map<String,Object> formUpdate(String planId,Integer dailyCount,Integer order_type){
        Map<String,Object> desMap = new HashMap<>();
        if(order_type != null){
            desMap.put("order_type",order_type);
        }
        if(dailyCount != null){
            desMap.put("daily_count",dailyCount);
        }
        desMap.put("plan_id",planId);
        return desMap;
    }

    public static Map<String,Object> formUpdate(String planId, Integer dailyCount, Integer order_type, AbilityMode setting){
        Map<String,Object> desMap = new HashMap<>();
        if(order_type != null){
            desMap.put("order_type",order_type);
        }
        if(dailyCount != null){
            desMap.put("daily_count",dailyCount);
        }
        // ab_model and ab_model_range are added together or not at all, depending on whether
        // setting is null.
        if(setting != null){
            desMap.put("ab_model",setting.mode);
            desMap.put("ab_model_range",setting.applyScope);
        }
        desMap.put("plan_id",planId);
        return desMap;
    }

    public static Map<String,Object> formDelete(String planId){
        return ParamsMaps.of("plan_id",planId);
    }

    public static Map<String,Object> formPause(@NonNull String planId){
        return ParamsMaps.of("plan_id",planId);
    }

    /**
     * isHard is sent under the key "version".
     */
    public static Map<String,Object> formLearning(String planId,int isHard){
        Map<String, Object> params = ParamsMaps.of("plan_id",planId);
        params.put("version",isHard);
        return params;
    }

    public static class LearnRequest implements Serializable{
        public static final long serialVersionUID = 8544042897589538173L;
        public List<BaseWord> master;
        public List<BaseWord> known;

    }

    public static class RecordEntity implements Serializable {
        public long create_time;
        public String origin_id;
        public String word;
        public String belong_id;
        public String meaning_cn;
        public long update_time;
        public int origin_type;
        public int belong_type;
    }

    public static class CreateRequest extends BaseRequest implements Serializable{
        public static final long serialVersionUID = 8822183453673528776L;
        public int order_type;
        public String belong_id;
        public int belong_type;
        public int daily_count;
        public int remove_master;
        public int remove_review;
        public int ab_model;
    }
}
