/*
 * Model of a tag attached to a word: a long id, the word, English and Chinese labels, a numeric
 * label, a tag id and an example id.
 */
package app.recite.model;

import com.google.gson.annotations.JsonAdapter;

import app.base2.BaseModel;
import app.json.IntegerTypeAdapter;

public final class WordTagItem extends BaseModel {

    private long id;                    // id
    /**
     * Parsed through IntegerTypeAdapter instead of Gson's default int handling.
     */
    private@JsonAdapter(IntegerTypeAdapter.class) int label;              // tagId (数字类型)
    private String word;                // 单词
    private String enLabel;             // 英文tag标签
    private String meanCn;              // 中文标签
    /**
     * Separate from label; nothing in this class sets one from the other.
     */
    private int tagId;
    /**
     * Kept as a string, unlike the int exampleId in ExampleItem.
     */
    private String exampleId;           // 例句id

    public String getEnLabel() {
        return enLabel;
    }

    public String getExampleId() {
        return exampleId;
    }

    public long getId() {
        return id;
    }

    public int getLabel() {
        return label;
    }

    public String getMeanCn() {
        return meanCn;
    }

    public int getTagId() {
        return tagId;
    }

    public String getWord() {
        return word;
    }

    public void setEnLabel(String enLabel) {
        this.enLabel = enLabel;
    }

    public void setExampleId(String exampleId) {
        this.exampleId = exampleId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public void setMeanCn(String meanCn) {
        this.meanCn = meanCn;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setWord(String word) {
        this.word = word;
    }


}
