/*
 * Serializable holder for a list of ExampleSentence questions, typed as ArrayList rather than
 * List, with a plain getter and setter.
 */
package app.recite.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ExampleQuestionList implements Serializable {
    private ArrayList<ExampleSentence> exampleQuestions;

    public ArrayList<ExampleSentence> getExampleQuestions() {
        return exampleQuestions;
    }

    public void setExampleQuestions(ArrayList<ExampleSentence> exampleQuestions) {
        this.exampleQuestions = exampleQuestions;
    }
}
