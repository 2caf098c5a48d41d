/*
 * Carries a list of Integer tokens together with optional text and a String-to-Object extras map.
 * The token list is created lazily, so the constructor leaves it holding exactly one token, while
 * text and extras stay null until set.
 */
package app.event;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TagMap {

    public static final int TAG_ONE = 1;

    public static final int TAG_ZERO = 0;

    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_WORD = "word";

    public List<Integer> tokens;
    public String text;
    public Map<String, Object> extras;

    public TagMap(Integer tag) {
        addToken(tag);
    }

    /**
     * Creates the list on first use and appends without checking duplicates. For example, new
     * TagMap(1) followed by addToken(1) holds [1, 1].
     */
    public void addToken(Integer token) {
        if (tokens == null) {
            tokens = new ArrayList<>();
        }
        tokens.add(token);
    }

    /**
     * A null list answers false. Otherwise matching uses equals, so hasToken(1) is true after new
     * TagMap(1).
     */
    public boolean hasToken(Integer token) {
        return tokens != null && tokens.contains(token);
    }

    public String getText() {
        return text;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }
}
