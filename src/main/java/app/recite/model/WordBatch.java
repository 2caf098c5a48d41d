/*
 * Request holding a uid, a list of words and two int options, ab_model and all, each with a plain
 * getter and setter. It extends BaseRequest2 and also declares Serializable.
 */
package app.recite.model;

import java.io.Serializable;
import java.util.List;

public class WordBatch extends BaseRequest2 implements Serializable {
    private int ab_model;
    private int all;
    private String uid;
    private List<String> words;

    public int getAb_model() {
        return ab_model;
    }

    public int getAll() {
        return all;
    }

    public String getUid() {
        return uid;
    }

    public List<String> getWords() {
        return words;
    }

    public void setAb_model(int ab_model) {
        this.ab_model = ab_model;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show up in this
     * request.
     */
    public void setWords(List<String> words) {
        this.words = words;
    }
}
