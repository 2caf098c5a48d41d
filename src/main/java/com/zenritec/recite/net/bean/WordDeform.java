/*
 * Pairs a base word with one of its inflected forms, plus two client-side flags, and orders pairs
 * alphabetically by whichever word each pair displays. Gson maps the two words from the base_word
 * and origin_word keys. Sorting relies on showOriginWord being set on both pairs before they are
 * compared.
 */
package com.zenritec.recite.net.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.recite.model.WordInfo2;

import java.io.Serializable;

/**
 * 单词变形：原形词与词形词。
 * 排序时，显示词形词的以词形词比较，否则以原形词比较。
 */
public class WordDeform implements Serializable,Comparable<WordDeform> {

    @SerializedName("base_word")
    private WordInfo2 baseWord;		//原形词

    @SerializedName("origin_word")
    private WordInfo2 originWord;		//词形词

    @Expose(deserialize = false,serialize = false)
    private boolean notFoundInDictionary;//是否在词典中未查到

    @Expose(deserialize = false,serialize = false)
    private boolean showOriginWord; //是否显示词形词


    public WordInfo2 getBaseWord() {
        return baseWord;
    }

    public WordInfo2 getOriginWord() {
        return originWord;
    }

    public boolean isNotFoundInDictionary() {
        return notFoundInDictionary;
    }

    public boolean isShowOriginWord() {
        return showOriginWord;
    }

    public void setBaseWord(WordInfo2 baseWord) {
        this.baseWord = baseWord;
    }

    public void setNotFoundInDictionary(boolean notFoundInDictionary) {
        this.notFoundInDictionary = notFoundInDictionary;
    }

    public void setOriginWord(WordInfo2 originWord) {
        this.originWord = originWord;
    }

    public void setShowOriginWord(boolean showOriginWord) {
        this.showOriginWord = showOriginWord;
    }

    /**
     * Each side contributes originWord when its showOriginWord is true and baseWord otherwise, so
     * the four branches cover every flag combination. The chosen word object must be set, because
     * getWord() is called on it directly.
     */
    @Override
    public int compareTo(WordDeform o) {
        //如果两词都不显示词形词，则以原形比较
        if(this.isShowOriginWord()==false && o.isShowOriginWord()==false){
            //原形比较
            String word1 = this.getBaseWord().getWord().toUpperCase();
            String word2 = o.getBaseWord().getWord().toUpperCase();
            return word1.compareTo(word2);
        }
        //如果当前词要显示词形词，而参比词不显示
        else if(this.isShowOriginWord()==true && o.isShowOriginWord()==false){
            String word1 = this.getOriginWord().getWord().toUpperCase();
            String word2 = o.getBaseWord().getWord().toUpperCase();
            // Uppercasing first makes the order case-insensitive, using the default locale. For
            // example, a shown origin "Ran" against a base "run" compares "RAN" with "RUN" and
            // returns a negative value.
            return word1.compareTo(word2);
        }
        //如果当前词不显示词形词，而参比词显示
        else if(this.isShowOriginWord()==false && o.isShowOriginWord()==true){
            String word1 = this.getBaseWord().getWord().toUpperCase();
            String word2 = o.getOriginWord().getWord().toUpperCase();
            return word1.compareTo(word2);
        }else{
            //都显示词形词
            String word1 = this.getOriginWord().getWord().toUpperCase();
            String word2 = o.getOriginWord().getWord().toUpperCase();
            return word1.compareTo(word2);
        }
    }
}
