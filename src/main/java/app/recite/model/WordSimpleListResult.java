/*
 * Response carrying a simple list of related words as WordRelation items, with a getter and a
 * setter that stores the given list as is.
 */
package app.recite.model;

import app.base2.BaseModel;

import java.util.List;

public class WordSimpleListResult extends BaseModel{

    private List<WordRelation> wordSimpleList;

    public List<WordRelation> getWordSimpleList() {
        return wordSimpleList;
    }

    public void setWordSimpleList(List<WordRelation> list) {
        this.wordSimpleList = list;
    }
}
