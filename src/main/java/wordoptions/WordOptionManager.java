package wordoptions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Prepared option (distractor) words per word. No file shows where such a table is loaded from, so
 * no instance is set: getInstance() stays null and WordQuestionViewModel uses its fallback, the
 * native similar-word search.
 */
public class WordOptionManager {

    private static WordOptionManager instance;

    public final Map<String, List<String>> options = new HashMap<>();

    public static WordOptionManager getInstance() {
        return instance;
    }

    public List<String> getOptions(String word) {
        return options.get(word);
    }
}
