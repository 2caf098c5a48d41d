/*
 * Room entity for resource_word. Its composite key of word and learn_flow lets the same word
 * appear once per learn flow. Static helpers convert between Word and this entity, and the learn
 * flow and d_know values are set only during that conversion.
 */
package com.zenritec.recite.db.resource;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.zenritec.recite.db.learn.AnkiData;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.learn.word.Word;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 资源单词表
 */
@Entity(tableName = "resource_word", primaryKeys = {"word", "learn_flow"})
public class ResourceWord extends BaseWord implements Serializable {

    public static final long serialVersionUID = 7738559383815719901L;

    // d_know
    @ColumnInfo(name = "d_know")
    public double d_know;

    // learn_flow
    @ColumnInfo(name = "learn_flow")
    public int learnFlow;

    // No-argument constructor for Room to build rows from query results.
    public ResourceWord() {
    }

    /**copy构造方法
     */
    public ResourceWord(Word word) {
        // Copies the word's base fields through the BaseWord copy constructor.
        super(word);
    }

    // Stores d_know twice, once on the entity and once on a fresh AnkiData, so both copies start
    // equal; learnFlow becomes part of the row key.
    public static ResourceWord convert2ResourceWord(Word word, int learnFlow, double d_know) {
        ResourceWord resourceWord = new ResourceWord(word);
        resourceWord.learnFlow = learnFlow;
        resourceWord.d_know = d_know;

        AnkiData ankiData = new AnkiData();
        ankiData.setD_know(d_know);
        resourceWord.setAnkiData(ankiData);

        return resourceWord;
    }

    public static Word convert2Word(ResourceWord resourceWord) {
        return new Word(resourceWord);
    }

    // A null input yields an empty list; otherwise each element is converted in order.
    public static List<Word> convert2Word(List<ResourceWord> resourceWordList) {
        List<Word> wordList = new ArrayList<>();
        if(resourceWordList != null) {
            for(ResourceWord resourceWord : resourceWordList) {
                wordList.add(convert2Word(resourceWord));
            }
        }
        return wordList;
    }

    // get
    public double getD_know() {
        return d_know;
    }

    public int getLearnFlow() {
        return learnFlow;
    }

    // set
    public void setD_know(double d_know) {
        this.d_know = d_know;
    }

    public void setLearnFlow(int learnFlow) {
        this.learnFlow = learnFlow;
    }
}
