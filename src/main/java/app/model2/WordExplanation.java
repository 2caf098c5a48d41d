/*
 * Groups a word with its related content: dubbing sentences, example sentences, original
 * sentences, a video_word_cn string and a list of word_transforms strings. Each field has a plain
 * getter and setter. The lists start null rather than empty, so callers must check for null before
 * iterating. Setters store the list object they are given, so later changes to that list show
 * through the getters.
 */
package app.model2;

import java.io.Serializable;
import java.util.List;

public class WordExplanation implements Serializable {
    private List<DubbingSentence> dubbing_sentences;
    private List<ExampleSentence> examples;
    private List<OriginalSentence> originals;
    private String video_word_cn;
    private String word;
    private List<String> word_transforms;

    public List<DubbingSentence> getDubbing_sentences() {
        return dubbing_sentences;
    }

    public List<ExampleSentence> getExamples() {
        return examples;
    }

    public List<OriginalSentence> getOriginals() {
        return originals;
    }

    public String getVideo_word_cn() {
        return video_word_cn;
    }

    public String getWord() {
        return word;
    }

    public List<String> getWord_transforms() {
        return word_transforms;
    }

    public void setDubbing_sentences(List<DubbingSentence> dubbing_sentences) {
        this.dubbing_sentences = dubbing_sentences;
    }

    public void setExamples(List<ExampleSentence> examples) {
        this.examples = examples;
    }

    public void setOriginals(List<OriginalSentence> originals) {
        this.originals = originals;
    }

    public void setVideo_word_cn(String video_word_cn) {
        this.video_word_cn = video_word_cn;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setWord_transforms(List<String> word_transforms) {
        this.word_transforms = word_transforms;
    }
}
