/*
 * Immutable pair of a PlanWord and an int state, both final, set by the constructor and read
 * through getters.
 */
package app.event;

import app.question.PlanWord;

public final class WordStateHolder {

    public final PlanWord word;

    public final int state;

    public WordStateHolder(PlanWord word, int state) {
        this.word = word;
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public PlanWord getWord() {
        return word;
    }
}
