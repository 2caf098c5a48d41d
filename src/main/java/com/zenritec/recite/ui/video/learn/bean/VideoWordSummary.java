/*
 * Collects the fixed word data attached to a video: the word and its Chinese meaning, example
 * sentences, dubbing script lines, original-audio sentences and word forms. Field names match
 * snake_case keys directly, and the list getters return the stored lists, which stay null unless
 * set.
 */
package com.zenritec.recite.ui.video.learn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程词包
 */
public class VideoWordSummary implements Serializable {

    public String video_word_cn;/*中文意思 */

    public String word;

    public List<SummaryExample> examples; /*例句 */

    public List<DubbingSentence> dubbing_sentences; /*配音脚本 */

    public List<SummaryOriginalSentence> originals; /*原声 */

    /**
     * Word forms are kept as plain strings; WordTransformInfo, which pairs a name with several
     * values, is a separate type not built here.
     */
    public List<String> word_transforms;

    public List<DubbingSentence> getDubbing_sentences() {
        return dubbing_sentences;
    }

    public List<SummaryExample> getExamples() {
        return examples;
    }

    public List<SummaryOriginalSentence> getOriginals() {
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

    public void setExamples(List<SummaryExample> examples) {
        this.examples = examples;
    }

    public void setOriginals(List<SummaryOriginalSentence> originals) {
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
