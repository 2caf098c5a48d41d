package app.recite.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PhraseQuestionList implements Serializable {
    /**
     * Null until set. The getter hands out the stored list itself, not a copy.
     */
    private ArrayList<WordTagItem> phraseQuestions;

    public ArrayList<WordTagItem> getPhraseQuestions() {
        return phraseQuestions;
    }

    public void setPhraseQuestions(ArrayList<WordTagItem> phraseQuestions) {
        this.phraseQuestions = phraseQuestions;
    }
}
