/*
 * Groups one word meaning with its example sentences, plus two flags for drawing lines above and
 * below the group, both true by default.
 */
package app.recite.model;

import com.torlalin.enviornment.utils.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WordMeanGroup implements Serializable {
    private WordMeanItem wordMean;
    private List<ExampleSentence2> examples;
    private boolean showLineTop = true;
    private boolean showLineBottom = true;

    public WordMeanGroup(WordMeanItem wordMean, List<ExampleSentence2> examples) {
        this.wordMean = wordMean;
        this.examples = examples;
    }

    /**
     * Deep-copies the meaning and each example through their own clone methods; a null or empty
     * example list becomes a new empty list. The line flags are not copied, so the clone always
     * starts with both true.
     */
    @Override
    public WordMeanGroup clone() {
        List<ExampleSentence2> examples = new ArrayList<>();
        if (!CollectionUtils.isEmpty(this.examples)) {
            for (ExampleSentence2 example : this.examples) {
                ExampleSentence2 cloneExample = example.clone();
                examples.add(cloneExample);
            }
        }
        // wordMean must be non-null here, since it is cloned without a check.
        return new WordMeanGroup(wordMean.clone(), examples);
    }

    public List<ExampleSentence2> getExamples() {
        return examples;
    }

    public WordMeanItem getWordMean() {
        return wordMean;
    }

    public boolean isShowLineBottom() {
        return showLineBottom;
    }

    public boolean isShowLineTop() {
        return showLineTop;
    }

    public void setExamples(List<ExampleSentence2> examples) {
        this.examples = examples;
    }

    public void setShowLineBottom(boolean showLineBottom) {
        this.showLineBottom = showLineBottom;
    }

    public void setShowLineTop(boolean showLineTop) {
        this.showLineTop = showLineTop;
    }

    public void setWordMean(WordMeanItem wordMean) {
        this.wordMean = wordMean;
    }
}
