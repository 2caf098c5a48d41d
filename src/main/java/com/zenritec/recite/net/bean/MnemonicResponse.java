/*
 * Mnemonic data for words, nested several levels deep. The response holds one
 * WordMnemonicsListBean per word, which lists MnemonicsContentListBean entries, each with a type,
 * an order, an exist_content flag and a ContentBean. ContentBean can hold funny stories, artful
 * stories and one legitimacy block. The legitimacy block lists word-origin and derivation-story
 * strings plus prefix, suffix and root entries. Each of those CalroVikContent entries has its own
 * affix words. ARTFUL, FUNNY and LEGITIMACY are declared as codes 1 to 3.
 */
package com.zenritec.recite.net.bean;

import com.google.gson.annotations.SerializedName;
import com.zenritec.recite.net.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class MnemonicResponse extends BaseResponse {


    /**
     * 记忆方法
     */
    public static final int ARTFUL = 1;
    public static final int FUNNY = 2;
    public static final int LEGITIMACY = 3;

    public List<WordMnemonicsListBean> word_Mnemonics_list;

    public List<WordMnemonicsListBean> getWord_Mnemonics_list() {
        return word_Mnemonics_list;
    }

    public void setWord_Mnemonics_list(List<WordMnemonicsListBean> word_Mnemonics_list) {
        this.word_Mnemonics_list = word_Mnemonics_list;
    }

    public static class WordMnemonicsListBean implements Serializable {

        public String word;
        public String word_book_id;
        public List<MnemonicsContentListBean> mnemonics_content_list;

        public String video_id;

    }

    public static class MnemonicsContentListBean implements Serializable{

        /**
         * Plain int with no validation; the outer class's three codes are the named values this
         * can be compared against.
         */
        public int type;
        public int exist_content;
        public int order;
        public ContentBean content;

    }

    /**
     * All three content kinds sit side by side here, and nothing in this class ensures that only
     * one is filled, so each may be null.
     */
    public static class ContentBean implements Serializable{

        public List<FunnyStory> funny_stories;
        public List<ArtfulStory> artful_stories;
        public LegitimacyContentBean legitimacy_content;

    }

    /**
     * Every story kind, and the legitimacy block too, carries its own content_id, thumb up and
     * down counts and thumb_state.
     */
    public static class FunnyStory implements Serializable{

        public String funny_content;
        public String content_id;
        public int thumb_up_count;
        public int thumb_down_count;
        public int thumb_state;

    }

    public static class ArtfulStory implements Serializable{

        public String artful_content;
        public String content_id;
        public int thumb_up_count;
        public int thumb_down_count;
        public int thumb_state;

    }

    public static class LegitimacyContentBean implements Serializable{
        /**
         *
           derivation_story  词源故事
           prefix  前缀词根
           suffix 后缀词根
           word_root 自定义词根
         */
        public String content_id;
        public List<String> word_origin;
        public List<String> derivation_story;
        public List<CalroVikContent> prefix;
        public List<CalroVikContent> suffix;
        public List<CalroVikContent> word_root;
        public int thumb_up_count;
        public int thumb_down_count;
        public int thumb_state;

    }

    /**
     * Fields without an annotation are read from JSON keys equal to their names, such as spell and
     * meaning_cn. The annotated ones map snake_case keys onto camelCase fields.
     */
    public static class CalroVikContent implements Serializable{
        /**
         * (词根 或词缀)
         */
        @SerializedName("affix_id")
        public String affixId;
        public String spell;
        public String meaning_cn;
        public String meaning_en;
        @SerializedName("affix_word")
        public List<AffixWord> affixWord;


    }

    /**
     * frequency is a string here, not a number, so any numeric use needs parsing by the caller.
     */
    public static class AffixWord implements Serializable{

        public String word;
        public String frequency;
        @SerializedName("meaning_cn")
        public String meaningCn;
        public String character;

    }

}
