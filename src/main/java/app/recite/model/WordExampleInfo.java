/*
 * Ties a word to its list of ExampleItem2 examples. getExampleList returns the stored list itself,
 * which is null until it is set.
 */
package app.recite.model;

import java.io.Serializable;
import java.util.List;

public class WordExampleInfo implements Serializable {

    private String word;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    private List<ExampleItem2> exampleList;

    public List<ExampleItem2> getExampleList() {
        return exampleList;
    }

    public void setExampleList(List<ExampleItem2> exampleList) {
        this.exampleList = exampleList;
    }

}
