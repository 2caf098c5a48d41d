/*
 * Result of a favourites query: a list of words, each paired with an int collected state.
 */
package app.recite.model;

import app.base2.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 单词收藏列表返回结果
 */
public class CollectedWordList extends BaseModel {
    /**
     * The value of CollectedWord.collected that means a word is collected. Compare against this
     * constant rather than a bare 1.
     */
    public static final int STATE_COLLECTED = 1;

    public ArrayList<CollectedWord> wordCollectedList;

    public static final class CollectedWord implements Serializable {
        public String word;
        public int collected;
    }
}
