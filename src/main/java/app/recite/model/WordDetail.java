/*
 * Full detail for one word as received: its id, frequency and frequency level, labels, meanings,
 * forms, similar-form and similar-sound words, antonyms, synonyms, a Transform and a video
 * resource. Phrases arrive in two shapes: the grouped wordPhrasesV2 and the flat, older
 * wordPhrases. Every getter except getTabDataPreview returns its field as stored, so any list or
 * object may be null when its data is absent. Setters store what they are given without copying or
 * checking.
 */
package app.recite.model;

import app.base2.BaseModel;
import app.model2.WordGroup;
import app.model2.WordTabSwitches;
import com.zenritec.recite.db.bean.Transform;
import phrase.PhraseItem;

import java.util.List;

/**
 * 单词详情
 */
public class WordDetail extends BaseModel {
    //    如果单词有变形，将显示在此字段中
    private List<WordGroup> forms;
    //单词
    private String word;
    //	单词ID
    private String wordId;
    //	相似近形数据
    private List<WordRelation> similarForm;
    //	相似变音数据
    private List<WordRelation> similarSound;
    //	词频
    private String frequency;
    //词频等级
    private String frequencyLevel;
    //	单词标签
    private List<String> labels;
    // 单词简单意思
    private List<WordMeanGroup> meanExamples;
    //单词词组
    private WordPhrases wordPhrasesV2;
    //单词词组（旧版，不分组）
    private List<PhraseItem> wordPhrases;
    //反义词列表
    private List<WordDetailBean> wordAnts;
    //同义词近义词列表
    private List<WordDetail2> wordSyncs;
    // 拓词
    private Transform transform;
    //视频资源
    private WordResource wordExampleVideoResource;
    private WordTabSwitches tabDataPreview;


    /**
     * Creates a default WordTabSwitches on the first call and keeps it. The result is therefore
     * never null, and repeated calls return the same object, so changes made to it persist on this
     * WordDetail.
     */
    public WordTabSwitches getTabDataPreview() {
        if (tabDataPreview == null) {
            tabDataPreview = new WordTabSwitches();
        }
        return tabDataPreview;
    }

    public List<WordGroup> getForms() {
        return forms;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getFrequencyLevel() {
        return frequencyLevel;
    }

    public List<String> getLabels() {
        return labels;
    }

    public List<WordMeanGroup> getMeanExamples() {
        return meanExamples;
    }

    public List<WordRelation> getSimilarForm() {
        return similarForm;
    }

    public List<WordRelation> getSimilarSound() {
        return similarSound;
    }

    public Transform getTransform() {
        return transform;
    }

    public String getWord() {
        return word;
    }

    public List<WordDetailBean> getWordAnts() {
        return wordAnts;
    }

    public WordResource getWordExampleVideoResource() {
        return wordExampleVideoResource;
    }

    public String getWordId() {
        return wordId;
    }

    /**
     * Grouped phrases. Each Phrase inside carries its own type and example items.
     */
    public WordPhrases getWordPhrasesV2() {
        return wordPhrasesV2;
    }

    /**
     * Independent of getWordPhrasesV2. Both can be set at the same time, and nothing here chooses
     * between them.
     */
    public List<PhraseItem> getWordPhrases() {
        return wordPhrases;
    }

    public List<WordDetail2> getWordSyncs() {
        return wordSyncs;
    }


    public void setForms(List<WordGroup> forms) {
        this.forms = forms;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setFrequencyLevel(String frequencyLevel) {
        this.frequencyLevel = frequencyLevel;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setMeanExamples(List<WordMeanGroup> meanExamples) {
        this.meanExamples = meanExamples;
    }

    public void setSimilarForm(List<WordRelation> similarForm) {
        this.similarForm = similarForm;
    }

    public void setSimilarSound(List<WordRelation> similarSound) {
        this.similarSound = similarSound;
    }

    /**
     * Accepts null. After that, the next getTabDataPreview call builds a fresh default object.
     */
    public void setTabDataPreview(WordTabSwitches tabDataPreview) {
        this.tabDataPreview = tabDataPreview;
    }

    public void setTransform(Transform transform) {
        this.transform = transform;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setWordAnts(List<WordDetailBean> wordAnts) {
        this.wordAnts = wordAnts;
    }

    public void setWordExampleVideoResource(WordResource wordExampleVideoResource) {
        this.wordExampleVideoResource = wordExampleVideoResource;
    }

    public void setWordId(String wordId) {
        this.wordId = wordId;
    }

    public void setWordPhrasesV2(WordPhrases wordPhrasesV2) {
        this.wordPhrasesV2 = wordPhrasesV2;
    }

    public void setWordPhrases(List<PhraseItem> wordPhrases) {
        this.wordPhrases = wordPhrases;
    }

    public void setWordSyncs(List<WordDetail2> wordSyncs) {
        this.wordSyncs = wordSyncs;
    }
}
