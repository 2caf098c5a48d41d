/*
 * Names a list of word strings; a serialized form loads back only into a class whose
 * serialVersionUID is still 2.
 */
package app.model2;

import java.io.Serializable;
import java.util.List;

public class WordGroup implements Serializable {
    private static final long serialVersionUID = 2L;
    public String name;
    public List<String> words;

    public WordGroup(String name, List<String> words) {
        this.name = name;
        this.words = words;
    }
}
