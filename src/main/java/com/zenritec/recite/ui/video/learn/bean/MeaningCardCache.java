package com.zenritec.recite.ui.video.learn.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Which tabs of the meaning card have content for one word: the map goes from a
 * {@link MeaningCardTabType} code to whether that tab has data. A new cache holds only the word,
 * and each tab fragment puts its own entry once its data is loaded.
 */
public class MeaningCardCache implements Serializable {

    private String word;
    private Map<Integer, Boolean> map = new HashMap<>();

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public Map<Integer, Boolean> getMap() {
        return map;
    }

    public void setMap(Map<Integer, Boolean> map) {
        this.map = map;
    }
}
