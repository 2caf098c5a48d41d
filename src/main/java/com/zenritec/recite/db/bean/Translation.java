/*
 * Serializable word sense: part of speech, Chinese and English meanings, antonyms, synonyms,
 * picture locations and example sentences. The adapter getters put the part of speech before the
 * meaning when both are non-empty, and Example sorts sentences by their type constant.
 */
package com.zenritec.recite.db.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 中英释义实体类
 */
public class Translation implements Serializable {
    public static final long serialVersionUID = 263273716433826070L;
    public List<Example> examples;
    /**
     * 词性
     */
    public String character;
    public String meaning_cn;
    public String meaning_en;
    public List<String> antonym;
    public List<String> synonym;
    /**
     * 定制化的中英词典图片
     */
    public String pic_url; // 网络地址
    public String pic_cn; // 中文词典的本地地址
    public String pic_en; // 英文词典的本地地址
    
    /**
     * For example character "n." and meaning_cn "x" give "n. x"; if either is null or empty,
     * meaning_cn comes back unchanged, possibly null.
     */
    public String getAdapterMeaningCn() {
        if (TextUtils.isEmpty(character) || TextUtils.isEmpty(meaning_cn)) {
            return meaning_cn;
        } else {
            return character + " " + meaning_cn;
        }
    }
    /**
     * A sense whose character is "phrase" yields an empty string, but only when meaning_cn is
     * non-empty; an empty or null meaning_cn is returned as it is.
     */
    public String getAdapterMeaningCnWithoutPhrase() {
        if (TextUtils.isEmpty(character) || TextUtils.isEmpty(meaning_cn)) {
            return meaning_cn;
        } else {
            if(!character.equals("phrase")){
                return character + " " + meaning_cn;
            }else{
                return "";
            }
        }
    }
    
    public String getAdapterMeaningEn() {
        if (TextUtils.isEmpty(character) || TextUtils.isEmpty(meaning_en)) {
            return meaning_en;
        } else {
            return character + " " + meaning_en;
        }
    }
    
    public static class Example implements Serializable, Comparable<Example> {
        /**
         * 例句类型： 默认是最初的无过多实际的意义，单纯句子结构的的
         */
        public static final int TYPE_PIC = -1; // 图片
        public static final int TYPE_SHORT = 1; // 短句
        public static final int TYPE_REAL = 2; // 真实出处
        public static final int TYPE_DIC = 3; // 字典来源
        public static final int TYPE_CHOICE = 4; // 选择题题目
        public static final int TYPE_VIDEO = 5; // 视频
        public static final long serialVersionUID = 1795419278735921916L;
        public int example_type;
        public String example_cn;
        public String example_source;
        public String example_en;
        
        @Override
        public int compareTo(Example another) {
            // Sorting puts lower types first, so TYPE_PIC (-1) comes before TYPE_SHORT (1) and
            // TYPE_VIDEO (5) comes last.
            return this.example_type - another.example_type;
        }
    }
}
