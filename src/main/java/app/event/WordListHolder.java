/*
 * Holds a final PlanWord from the constructor and a public PlanWord list. The list starts null and
 * has no setter, so it is filled only by assigning the field.
 */
package app.event;

import app.question.PlanWord;

import java.util.List;

public final class WordListHolder {

    public final PlanWord word;
    public List<PlanWord> words;

    public WordListHolder(PlanWord word) {
        this.word = word;
    }

    public PlanWord getWord() {
        return word;
    }

    public List<PlanWord> getWords() {
        return words;
    }
}
