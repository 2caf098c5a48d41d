package com.zenritec.recite.course.question.entity.followup;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 跟读题的关键词：关键词本身及其同义词（都算答对）
 */
@Keep
public class KeyWord implements Serializable {

    private String word;
    private List<String> synonyms;

    public String getWord() {
        return word;
    }

    /**
     * A missing JSON key yields an empty list, so callers can join it directly.
     */
    public List<String> getSynonyms() {
        return synonyms == null ? new ArrayList<>() : synonyms;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setSynonyms(List<String> synonyms) {
        this.synonyms = synonyms;
    }
}
