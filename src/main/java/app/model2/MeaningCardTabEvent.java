package app.model2;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Tab state of the meaning card for one word: the map goes from a {@link MeaningCardTab} type code
 * to whether that tab has content. Sent with only the word when a new word is shown; each tab
 * fragment then puts its entry.
 */
public class MeaningCardTabEvent implements Serializable {

    private String word;
    private Map<Integer, Boolean> map = new HashMap<>();

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public Map<Integer, Boolean> getMap() {
        return map;
    }

    public void setMap(Map<Integer, Boolean> map) {
        this.map = map;
    }
}
