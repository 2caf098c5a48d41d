/*
 * A BaseModel subclass holding a word and its list of WordMeaningGroup entries. The list getter
 * and setter store and return the same reference without copying it.
 */
package com.zenritec.recite.ui.learn.bean;

import app.base2.BaseModel;

import java.util.List;

public class WordMeaningAffixes extends BaseModel {
    private List<WordMeaningGroup> wordMeanAffixInfoList;
    public String word;

    public List<WordMeaningGroup> getWordMeanAffixInfoList() {
        return wordMeanAffixInfoList;
    }

    public void setWordMeanAffixInfoList(List<WordMeaningGroup> wordMeanAffixInfoList) {
        this.wordMeanAffixInfoList = wordMeanAffixInfoList;
    }
}
