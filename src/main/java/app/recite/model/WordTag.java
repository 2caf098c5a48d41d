package app.recite.model;

import java.io.Serializable;

/**
 * 词汇标签
 */
public class WordTag implements Serializable {
    //标签ID
    public int tagId;
    //单词
    public String word;
    //单词ID
    public int wordId;
}
