package app.recite.model;

import com.torlalin.enviornment.utils.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WordMeanGroup implements Serializable {
    private WordMeanItem wordMean;
    private List<Example> examples;
    private boolean showLineTop = true;
    private boolean showLineBottom = true;

    public WordMeanGroup(WordMeanItem wordMean, List<Example> examples) {
        this.wordMean = wordMean;
        this.examples = examples;
    }

    @Override
    public WordMeanGroup clone() {
        List<Example> examples = new ArrayList<>();
        if (!CollectionUtils.isEmpty(this.examples)) {
            for (Example example : this.examples) {
                Example cloneExample = example.clone();
                examples.add(cloneExample);
            }
        }
        return new WordMeanGroup(wordMean.clone(), examples);
    }

    public List<Example> getExamples() {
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

    public void setExamples(List<Example> examples) {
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
