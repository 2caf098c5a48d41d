/*
 * Data holder for a Chinese search response that Gson can fill. meta carries per-word detail with
 * stats, suggestions and meanings, and items carries keyword matches with their match type and
 * matched words. All nested classes are inner, non-static classes.
 */
package com.zenritec.recite.ui.search.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChnSearchResultBean implements Serializable {
    public List<SearchWordDetail> meta;
    public List<KeywordMatch> items;//关键字检索；


    public class KeywordMatch implements Serializable {
        public String keyword;
        public int matchType;  // 匹配类型
        public List<String> words;
    }

    public class SearchWordDetail implements Comparable<SearchWordDetail>, Serializable {
        public WordStats simple;
        public List<String> suggest;
        public List<MeaningItem> means;//意思 有两个字段

        @Override
        public int compareTo(SearchWordDetail other) {
            // Sorts ascending by simple.frequency. For example, 3 compared with 7 gives -4, so the
            // frequency-3 entry comes first. Both entries need a non-null simple.
            return simple.frequency - other.simple.frequency;
        }
    }

    public class WordStats implements Serializable {
        public String word;
        public int  frequency;
        public float score;
    }

    public class MeaningItem implements Serializable {
        public String character;
        /**
         * Binds the JSON key meaning_cn to this field.
         */
        @SerializedName("meaning_cn")
        public String meaningCn; // 意思
    }


}
