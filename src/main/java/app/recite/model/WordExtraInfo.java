/*
 * Extra word data: a frequency number, grouped meaning examples and a derivative list.
 */
package app.recite.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WordExtraInfo implements Serializable {

    private int wordFrequency;
    private List<WordMeanGroup> meanExampleList;
    private List<WordCharacterInfo> collinsDerivativeList;

    /**
     * Both list getters return a new empty list when the field is null but do not store it, so
     * items added to that returned list are lost. Use the setter to attach a list.
     */
    public List<WordCharacterInfo> getCollinsDerivativeList() {
        return collinsDerivativeList == null ? new ArrayList<>():collinsDerivativeList;
    }

    public List<WordMeanGroup> getMeanExampleList() {
        return meanExampleList == null ?new ArrayList<>():meanExampleList;
    }

    public int getWordFrequency() {
        return wordFrequency;
    }

    public void setCollinsDerivativeList(List<WordCharacterInfo> collinsDerivativeList) {
        this.collinsDerivativeList = collinsDerivativeList;
    }

    public void setMeanExampleList(List<WordMeanGroup> meanExampleList) {
        this.meanExampleList = meanExampleList;
    }

    public void setWordFrequency(int wordFrequency) {
        this.wordFrequency = wordFrequency;
    }
}
