/*
 * Serializable pairing of a base word and an origin word, read from the JSON keys base_word and
 * origin_word, plus two flags marked @Expose with serialize and deserialize off. compareTo orders
 * entries case-insensitively by the word each one shows.
 */
package app.recite.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WordEntry implements Serializable, Comparable<WordEntry> {
    @Expose(serialize = false, deserialize = false)
    private boolean showOriginWord;
    @Expose(serialize = false, deserialize = false)
    private boolean notFoundInDictionary;
    @SerializedName("base_word")
    private WordInfo2 baseWord;
    @SerializedName("origin_word")
    private WordInfo2 originWord;

    @Override
    public int compareTo(WordEntry o) {
        // Each side uses its origin word when its own showOriginWord is set, else its base word,
        // then both are upper-cased before a String compare; e.g. base "Ran" against an entry
        // flagged to show origin "run" compares "RAN" with "RUN" and returns a negative value.
        // Each compared entry needs the WordInfo2 it shows, with a non-null word.
        String word1, word2;
        if (isShowOriginWord() || o.isShowOriginWord()) {
            word1 = isShowOriginWord() ? getOriginWord().getWord() : getBaseWord().getWord();
            word2 = o.isShowOriginWord() ? o.getOriginWord().getWord() : o.getBaseWord().getWord();
            return word1.toUpperCase().compareTo(word2.toUpperCase());
        } else {
            return getBaseWord().getWord().toUpperCase().compareTo(o.getBaseWord().getWord().toUpperCase());
        }
    }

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
}
