/*
 * Holds a dictionary lookup response as plain public fields. meta lists word entries with their
 * suggestions and senses, and items lists keyword suggestions. Gson fills the fields.
 */
package app.dictionary;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DictionaryResult implements Serializable {

    public List<WordEntry> meta;
    public List<Suggestion> items;

    public class WordEntry implements Comparable<WordEntry>{
        public WordInfo2 simple;
        public List<String> suggest;
        public List<Sense> means;

        /**
         * For example, frequencies 3 and 10 give 3 - 10 = -7, so the entry with 3 sorts first.
         * Both entries need simple set.
         */
        @Override
        public int compareTo(WordEntry o) {
            // 默认按词频升序排序
            return this.simple.frequency - o.simple.frequency;
        }
    }

    public class WordInfo2 {
        public String word;
        public int frequency;
        public float score;
    }

    public class Sense {
        public String character;

        /**
         * Gson reads this from the JSON key meaning_cn.
         */
        @SerializedName("meaning_cn")
        public String meaningCn;
    }

    public class Suggestion {
        public int matchType;
        public List<String> words;
        public String keyword;
    }
}
