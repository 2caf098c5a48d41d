/*
 * Serializable holder for one word's detail: the word itself, an Example with two strings, a label
 * word, a SubMenu, two lists of plain strings and three lists of Affix entries, plus the
 * wordRememberMethodHighlight string list. Each getter returns the stored reference without
 * copying it, so a caller that changes a returned list changes this object too. Every field but
 * subMenu has a setter, so subMenu can only be filled by deserialization or reflection.
 */
package com.zenritec.recite.ui.learn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 单词详情
 */
public class WordDetail implements Serializable{

    private String word;
    private Example example;
    private List<String> wordOriginStoryList;
    private List<String> wordRememberMethodList;
    private List<Affix> wordCalroVikList;
    private List<Affix> wordPrefixAffixList;
    private List<Affix> wordSuffixAffixList;
    private List<String> wordRememberMethodHighlight;

    private String labelWord;//突显的单词
    /**
     * Plain pair of a public name and int id with no accessors; WordDetail exposes it only through
     * getSubMenu.
     */
    public static class SubMenu implements Serializable{
        public String name;
        public int id;
    }
    private SubMenu subMenu;

    public Example getExample() {
        return example;
    }

    public String getLabelWord() {
        return labelWord;
    }

    public SubMenu getSubMenu() {
        return subMenu;
    }

    public String getWord() {
        return word;
    }

    /**
     * Any of these list getters returns null until its setter or deserialization fills the field,
     * so callers must check before iterating.
     */
    public List<String> getWordOriginStoryList() {
        return wordOriginStoryList;
    }

    public List<Affix> getWordPrefixAffixList() {
        return wordPrefixAffixList;
    }

    public List<String> getWordRememberMethodHighlight() {
        return wordRememberMethodHighlight;
    }

    public List<String> getWordRememberMethodList() {
        return wordRememberMethodList;
    }

    public List<Affix> getWordCalroVikList() {
        return wordCalroVikList;
    }

    public List<Affix> getWordSuffixAffixList() {
        return wordSuffixAffixList;
    }

    public void setExample(Example example) {
        this.example = example;
    }

    public void setLabelWord(String labelWord) {
        this.labelWord = labelWord;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setWordOriginStoryList(List<String> wordOriginStoryList) {
        this.wordOriginStoryList = wordOriginStoryList;
    }

    public void setWordPrefixAffixList(List<Affix> wordPrefixAffixList) {
        this.wordPrefixAffixList = wordPrefixAffixList;
    }

    public void setWordRememberMethodList(List<String> wordRememberMethodList) {
        this.wordRememberMethodList = wordRememberMethodList;
    }

    public void setWordCalroVikList(List<Affix> wordCalroVikList) {
        this.wordCalroVikList = wordCalroVikList;
    }

    public void setWordSuffixAffixList(List<Affix> wordSuffixAffixList) {
        this.wordSuffixAffixList = wordSuffixAffixList;
    }

    /**
     * Holds the two strings exampleEn and exampleCn, each with a getter and setter; WordDetail
     * keeps one instance in example.
     */
    public static class Example implements Serializable{
        private String exampleEn;
        private String exampleCn;

        public String getExampleCn() {
            return exampleCn;
        }

        public String getExampleEn() {
            return exampleEn;
        }

        public void setExampleCn(String exampleCn) {
            this.exampleCn = exampleCn;
        }

        public void setExampleEn(String exampleEn) {
            this.exampleEn = exampleEn;
        }
    }

    /**
     * Pairs an affix string with its content text; the same type backs the prefix, suffix and
     * wordCalroVikList lists.
     */
    public static class Affix implements Serializable{
        private String affix;
        private String content;

        public String getAffix() {
            return affix;
        }

        public String getContent() {
            return content;
        }

        public void setAffix(String affix) {
            this.affix = affix;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
