/*
 * Builds request parameters for reporting review results. Each PlanWord is converted by
 * PlanRequestForms.convert2RequestEntity, the converted items are put into a ReviewRequestBody,
 * and the body is turned into JSON by GsonUtils.toJsonSafe and placed in a map under the single
 * key "req". ReviewWordList is the matching holder for a list of PlanWord under the JSON key
 * words.
 */
package app.recite.model;

import com.google.gson.annotations.SerializedName;

import app.question.PlanWord;

import com.torlalin.enviornment.utils.GsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class ReviewRequests {
    /**
     * 上报复习数据到服务器
     *
     * @param updateWord 用户学习的单词
     * @return 请求参数
     */
    public static Map<String, Object> requestPostReview(PlanWord updateWord) {
        // The single-word form gives the same shape as the list form: a words array with one
        // element.
        ReviewRequestBody body = new ReviewRequestBody();
        LinkedList<PlanRequestForms.ReportWordRequest> items = new LinkedList<>();
        items.add(PlanRequestForms.convert2RequestEntity(updateWord));
        // The outer class can set the private field directly because members of a nested class are
        // visible to the class that encloses it. There is no setter.
        body.words = items;
        Map<String, Object> dats = new HashMap<>();
        dats.put("req", GsonUtils.toJsonSafe(body));
        return dats;
    }

    /**
     * 上报多个单词的复习数据到服务器
     *
     * @param updateWord 用户学习的单词列表
     * @return 请求参数
     */
    public static Map<String, Object> requestPostReview(List<? extends PlanWord> updateWord) {
        ReviewRequestBody body = new ReviewRequestBody();
        // The list is presized to the input count. An empty input gives an empty words array, and
        // a null input throws NullPointerException at size().
        ArrayList<PlanRequestForms.ReportWordRequest> items = new ArrayList<>(updateWord.size());
        for (PlanWord w : updateWord) {
            items.add(PlanRequestForms.convert2RequestEntity(w));
        }
        body.words = items;
        Map<String, Object> dats = new HashMap<>();
        dats.put("req", GsonUtils.toJsonSafe(body));
        return dats;
    }

    /**
     * 复习列表
     */
    public static class ReviewWordList implements Serializable {
        /**
         * Both nested classes declare the same serialVersionUID. Each id belongs to its own class,
         * so the two do not clash, but changing either one stops old serialized copies of that
         * class from being read.
         */
        private static final long serialVersionUID = 8113763086503710206L;

        @SerializedName("words")
        private List<PlanWord> words;

        public List<PlanWord> getWords() {
            return words;
        }
    }


    /**
     * 复习请求实体
     */
    public static class ReviewRequestBody implements Serializable {
        private static final long serialVersionUID = 8113763086503710206L;

        @SerializedName("words")
        private List<PlanRequestForms.ReportWordRequest> words;

        public List<PlanRequestForms.ReportWordRequest> getWords() {
            return words;
        }
    }
}
