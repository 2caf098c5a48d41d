/*
 * Serializable set of three lists: customs of Integer values, and familiars and learnings of
 * strings. Each getter returns the stored list reference, null until its setter runs, so callers
 * share one list with this object.
 */
package app.learn.model2;

import java.io.Serializable;
import java.util.List;

public class WordLists implements Serializable {
    private List<Integer> customs;
    private List<String> familiars;
    private List<String> learnings;

    public List<Integer> getCustoms() {
        return this.customs;
    }

    public List<String> getFamiliars() {
        return this.familiars;
    }

    public List<String> getLearnings() {
        return this.learnings;
    }

    public void setCustoms(List<Integer> list) {
        this.customs = list;
    }

    public void setFamiliars(List<String> list) {
        this.familiars = list;
    }

    public void setLearnings(List<String> list) {
        this.learnings = list;
    }
}
