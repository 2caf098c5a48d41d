/*
 * Builds the parameter maps sent with study-plan requests: create, update, pause, delete, a
 * plan_id/version request, and word reports. Plan requests put plain keys such as plan_id straight
 * into a map. Word reports turn each PlanWord into a ReportWordRequest through
 * convert2RequestEntity, gather those into the master or known list of a ReportBody, and store the
 * JSON text under the single key req. formCreate instead fills a CreatePlanForm and returns what
 * its BaseRequest2 build call yields. The class holds only static helpers and nested data holders,
 * with no shared state.
 */
package app.recite.model;

import androidx.annotation.NonNull;

import com.torlalin.enviornment.utils.ParamsMaps;
import com.zenritec.recite.ui.learn.bean.WordBookInfo;
import com.zenritec.recite.utils.constant.ConfigConstants;
import com.torlalin.enviornment.utils.GsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import app.question.PlanWord;

/**
 * 学习计划相关请求实体
 */
public final class PlanRequestForms {

    /**
     * Values for CreatePlanForm.remove_master: formCreate sends 7 when isNewWord is true and 5
     * otherwise, and leaves the field at 0 on its mode-four path.
     */
    public static final int FILTER_MASTER = 5;
    public static final int FILTER_MASTER_AND_LEARNT_MASTER = 7;

    /**
     * 单词记录格式
     */
    public static class WordRecord implements Serializable {
        public String word;
        public String meaning_cn;
        public String belong_id;
        public int belong_type;
        public String origin_id;
        public int origin_type;
        public long create_time;
        public long update_time;
    }

    /**
     * 创建计划请求
     */
    public static class CreatePlanForm extends BaseRequest2 implements Serializable {

        /**
         * A fixed serialVersionUID keeps earlier serialized CreatePlanForm data readable as long
         * as this value stays unchanged.
         */
        private static final long serialVersionUID = 8822183453673528776L;

        /**
         * 词书id
         */
        private String belong_id;

        /**
         * 词书类型
         * 对应ConfigConstants::BelongTypes 类型
         */
        private int belong_type;

        /**
         * 每日任务量
         */
        private int daily_count;

        /**
         * 学习单词的排序方式
         */
        private int order_type;
        /**
         * Filled only on the mode-four path of formCreate, from the book's currentUnitId; on the
         * other path it stays 0.
         */
        private int unitId;


        /**
         * A/B 模式，默认为1
         */
        private int ab_model = 1;

        /**
         * 需要去除的单词，取 FILTER_MASTER 或 FILTER_MASTER_AND_LEARNT_MASTER
         */
        private int remove_master;

        /**
         * Set to 1 when isNewWord is true and 0 otherwise, but only on the non-mode-four path;
         * mode-four plans leave it and remove_master at their default 0.
         */
        private int remove_review;

    }

    /**
     * 创建计划
     *
     * @param words      词书
     * @param orderType  学习顺序类型
     * @param pageSize   每天计划的学习量
     * @param isNewWord 为true时同时去除已学过的单词
     */
    public static Map<String, Object> formCreate(WordBookInfo words, int orderType, int pageSize, boolean isNewWord) {
        CreatePlanForm form = new CreatePlanForm();
        form.belong_id = words.id;
        // A book of type 1 sends its modelType as belong_type, any other type is sent as it is:
        // type 1 with modelType 4 sends 4, while type 2 sends 2.
        int modelType = words.type == 1 ? words.modelType : words.type;
        form.belong_type = modelType;
        form.order_type = orderType;
        // The mode-four test always reads words.modelType, even when type is not 1, so it can
        // disagree with the belong_type chosen just above.
        boolean isModeFour = ConfigConstants.BelongTypes.isModelFour(words.modelType);
        if (isModeFour) {
            // Mode-four plans get a fixed daily count of 5 plus the current unit; pageSize and
            // isNewWord are ignored and no filter fields are set.
            form.daily_count = 5;
            form.unitId = words.currentUnitId;
        } else {
            form.daily_count = pageSize;
            // A new-word plan filters both mastered and learnt-mastered words and sets
            // remove_review; otherwise only mastered words are filtered.
            form.remove_master = isNewWord ? FILTER_MASTER_AND_LEARNT_MASTER : FILTER_MASTER;
            form.remove_review = isNewWord ? 1 : 0;
        }
        return form.build();
    }

    /**
     * 暂停学习
     *
     * @param planId id
     */
    public static Map<String, Object> formPause(@NonNull String planId) {
        return ParamsMaps.of("plan_id", planId);
    }


    /**
     * A null pageSize or orderType leaves that key out, so only the given fields are sent; plan_id
     * is always put, even when null, since HashMap accepts null values.
     */
    public static Map<String, Object> formUpdate(String planId, Integer pageSize, Integer orderType) {
        HashMap<String, Object> hashMap = new HashMap<>();
        if (orderType != null) {
            hashMap.put("order_type", orderType);
        }

        if (pageSize != null) {
            hashMap.put("daily_count", pageSize);
        }

        hashMap.put("plan_id", planId);
        return hashMap;
    }

    public static Map<String, Object> formLearning(String planId, long version) {
        // ParamsMaps.of is typed to return a HashMap here, and it must be mutable because version
        // is added afterwards as a boxed Long.
        HashMap<String, Object> hashMap = ParamsMaps.of("plan_id", planId);
        hashMap.put("version", version);

        return hashMap;
    }

    /**
     * 删除计划
     */
    public static Map<String, Object> formDelete(String planId) {
        return ParamsMaps.of("plan_id", planId);
    }

    /**
     * 上传学习数据
     */
    public static Map<String, Object> formReportLearnData(List<PlanWord> words) {
        // Splits the words by isMaster, keeping input order within each list; both lists are set
        // even when empty, unlike the single-word builders, which leave the other list unset.
        HashMap<String, Object> hashMap = new HashMap<>();
        ReportBody body = new ReportBody();
        List<ReportWordRequest> knownList = new LinkedList<>();
        List<ReportWordRequest> masterList = new LinkedList<>();
        for (PlanWord word : words) {
            ReportWordRequest request = convert2RequestEntity(word);
            if (word.isMaster()) {
                masterList.add(request);
            } else {
                knownList.add(request);
            }
        }
        body.known = knownList;
        body.master = masterList;
        // Serialized with toJsonSafe, whereas formMaster and formMasterList use toJson2(body,
        // false).
        hashMap.put("req", GsonUtils.toJsonSafe(body));

        return hashMap;
    }

    /**
     * Fixes daily_count at 5, the same value formCreate uses on its mode-four path, and
     * belong_type at 4; unitId is sent only when not null.
     */
    public static Map<String, Object> formPrimaryUpdate(String planId, Integer unitId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        if (unitId != null){
            hashMap.put("unitId", unitId);
        }
        hashMap.put("daily_count", 5);
        hashMap.put("belong_type", 4);
        hashMap.put("plan_id", planId);
        return hashMap;
    }

    /**
     * 掌握当前word
     */
    public static Map<String, Object> formMaster(PlanWord word) {
        // Reports one word as mastered; body.known stays unset, so only the master list is filled.
        Map<String, Object> params = new HashMap<>();
        ReportBody body = new ReportBody();
        List<ReportWordRequest> masters = new LinkedList<>();
        body.master = masters;
        ReportWordRequest request = convert2RequestEntity(word);
        masters.add(request);

        params.put("req", GsonUtils.toJson2(body, false));
        return params;
    }

    /**
     * The list version of formMaster, in input order; an empty list still yields a body with an
     * empty master list, and a null list throws at words.size().
     */
    public static Map<String, Object> formMasterList(List<PlanWord> words) {
        Map<String, Object> params = new HashMap<>();
        ReportBody body = new ReportBody();
        List<ReportWordRequest> masters = new ArrayList<>(words.size());
        for (PlanWord word : words) {
            ReportWordRequest request = convert2RequestEntity(word);
            masters.add(request);
        }
        body.master = masters;

        params.put("req", GsonUtils.toJson2(body, false));
        return params;
    }

    /**
     * Every word goes into known regardless of isMaster, so callers must pass only words that are
     * to be reported as reviewed.
     */
    public static Map<String, Object> formReview(List<PlanWord> words) {
        final Map<String, Object> params = new HashMap<>();
        ReportBody body = new ReportBody();
        List<ReportWordRequest> reviews = new ArrayList<>(words.size());
        for (PlanWord word : words) {
            ReportWordRequest request = convert2RequestEntity(word);
            reviews.add(request);
        }
        body.known = reviews;
        params.put("req", GsonUtils.toJsonSafe(body));
        return params;
    }

    /**
     * 上传复习的单词
     */
    public static Map<String, Object> formReview(PlanWord word) {
        // Single-word form of the list overload above, with the same toJsonSafe serialization; the
        // local is named masters but fills known.
        Map<String, Object> params = new HashMap<>();
        ReportBody body = new ReportBody();
        List<ReportWordRequest> masters = new LinkedList<>();
        body.known = masters;
        ReportWordRequest request = convert2RequestEntity(word);
        masters.add(request);

        params.put("req", GsonUtils.toJsonSafe(body));
        return params;
    }

    /**
     * 上传已认识或已掌握的单词
     */
    public static Map<String, Object> formMasterAndReview(final PlanWord word, final boolean learnt) {
        // learnt false reports the word as known and learnt true as mastered, leaving the other
        // list unset; the result matches formReview(word) for false, while the true branch
        // serializes with toJsonSafe rather than the toJson2 call formMaster uses.
        Map<String, Object> params = new HashMap<>();
        final ReportBody body = new ReportBody();
        if (!learnt) {
            List<ReportWordRequest> masters = new LinkedList<>();
            body.known = masters;
            final ReportWordRequest request = convert2RequestEntity(word);
            masters.add(request);
        } else {
            List<ReportWordRequest> masters = new LinkedList<>();
            body.master = masters;
            final ReportWordRequest request = convert2RequestEntity(word);
            masters.add(request);
        }
        params.put("req", GsonUtils.toJsonSafe(body));
        return params;
    }

    /**
     * 将用户掌握的单词信息转成后台请求的参数实体
     */
    public static ReportWordRequest convert2RequestEntity(final PlanWord word) {
        // Copies eleven PlanWord values one by one; daily_wrong_count takes
        // current_period_wrong_count, the only value whose source getter has a different name. A
        // null word throws NullPointerException on the first getter.
        ReportWordRequest request = new ReportWordRequest();
        request.setWord(word.getWord());
        request.setTagId(word.getTagId());
        request.setBelong_id(word.getBelong_id());
        request.setBelong_type(word.getBelong_type());
        request.setDaily_wrong_count(word.getCurrent_period_wrong_count());
        request.setMeanning_cn(word.getMeanning_cn());
        request.setPlan_id(word.getPlan_id());
        request.setOrigin_id(word.getOrigin_id());
        request.setOrigin_type(word.getOrigin_type());
        request.setReport_time(word.getReport_time());
        request.setWrong_count(word.getWrong_count());
        return request;
    }

    /**
     * The JSON payload stored under req: master lists mastered words and known lists recognised
     * ones, and each builder sets one or both lists.
     */
    public static class ReportBody implements Serializable {
        private static final long serialVersionUID = 8544042897589538173L;
        /**
         * 已掌握单词列表
         */
        private List<ReportWordRequest> master;

        /**
         * 已认识单词列表
         */
        private List<ReportWordRequest> known;
    }

    /**
     * One word entry inside a ReportBody list, filled only by convert2RequestEntity in this class.
     */
    public static class ReportWordRequest implements Serializable {
        private String word;
        private String meanning_cn;
        private String belong_id;
        private int belong_type;
        private String origin_id;
        private int origin_type;
        private long report_time;
        private int wrong_count;
        private int daily_wrong_count;
        private String plan_id;
        private int tagId;

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public String getMeanning_cn() {
            return meanning_cn;
        }

        public void setMeanning_cn(String meanning_cn) {
            this.meanning_cn = meanning_cn;
        }

        public String getBelong_id() {
            return belong_id;
        }

        public void setBelong_id(String belong_id) {
            this.belong_id = belong_id;
        }

        public int getBelong_type() {
            return belong_type;
        }

        public void setBelong_type(int belong_type) {
            this.belong_type = belong_type;
        }

        public String getOrigin_id() {
            return origin_id;
        }

        public void setOrigin_id(String origin_id) {
            this.origin_id = origin_id;
        }

        public int getOrigin_type() {
            return origin_type;
        }

        public void setOrigin_type(int origin_type) {
            this.origin_type = origin_type;
        }

        public long getReport_time() {
            return report_time;
        }

        public void setReport_time(long report_time) {
            this.report_time = report_time;
        }

        public int getWrong_count() {
            return wrong_count;
        }

        public void setWrong_count(int wrong_count) {
            this.wrong_count = wrong_count;
        }

        public int getDaily_wrong_count() {
            return daily_wrong_count;
        }

        public void setDaily_wrong_count(int daily_wrong_count) {
            this.daily_wrong_count = daily_wrong_count;
        }

        public String getPlan_id() {
            return plan_id;
        }

        public void setPlan_id(String plan_id) {
            this.plan_id = plan_id;
        }

        public int getTagId() {
            return tagId;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }
    }

}
