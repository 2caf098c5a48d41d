/*
 * Picture links for a word, nested in the data under pics.linkList.
 */
package app.recite.model;

import app.base2.BaseModel;

import java.io.Serializable;
import java.util.List;

public class WordPics extends BaseModel {
    private PicsLinks pics;

    /**
     * Returns null when pics is absent. Otherwise it returns the inner list as stored, which may
     * itself be null.
     */
    public List<String> getPics() {
        if (pics != null)
            return pics.linkList;
        return null;
    }

    public static class PicsLinks implements Serializable {
        private List<String> linkList;
    }

}
