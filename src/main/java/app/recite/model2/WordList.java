package app.recite.model2;

import app.question.PlanWord;

import com.torlalin.enviornment.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class WordList {

    public List<PlanWord> words;

    public PlanWord baseWord;

    public WordList(List<PlanWord> words) {
        this.words = words;
    }

    public WordList(PlanWord baseWords) {
        this.baseWord = baseWords;
    }

    /**
     * A null or empty list is replaced by a new ArrayList, and a set baseWord is appended if the
     * list does not already hold it.
     */
    public List<PlanWord> getWords() {
        if (CollectionUtils.isEmpty(words)) {
            words = new ArrayList<>();
        }

        if (baseWord != null && !words.contains(baseWord)) {
            words.add(baseWord);
        }
        return words;
    }
}
