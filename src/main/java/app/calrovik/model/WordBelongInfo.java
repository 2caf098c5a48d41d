/*
 * Plain holder linking a list of words to a belong id, a belong type and a tag id. Unlike the
 * other model classes here, it does not implement Serializable, so Java serialization of it fails.
 */
package app.calrovik.model;

import java.util.List;

public class WordBelongInfo {

    private int belongId;

    private int belongType;

    private int tagId;

    /**
     * 单词
     */
    private List<String> words;

    public int getBelongId() {
        return belongId;
    }

    public int getBelongType() {
        return belongType;
    }

    public int getTagId() {
        return tagId;
    }

    public List<String> getWords() {
        return words;
    }

    public void setBelongId(int belongId) {
        this.belongId = belongId;
    }

    public void setBelongType(int belongType) {
        this.belongType = belongType;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setWords(List<String> words) {
        this.words = words;
    }
}
