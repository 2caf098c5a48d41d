/*
 * Holds one example sentence for a word: the original text, an optional labelled version of that
 * text, the Chinese translation, the source and a type flag. The getters for exampleCn and origin
 * turn null into an empty string. The getters for the English text, its label and the word return
 * the stored value, which may be null.
 */
package app.recite.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 单词例句数据
 */
public final class ExampleSentence implements Serializable {
    //	例句中文
    private String exampleCn;
    //	例句原文
    private String exampleEn;

    //	例句原文标识
    private String exampleEnLabel;
    //	词库原文标识
    private String origin;

    //0-示例-展示，1-超棒例句-不展示
    private int type;

    //单词
    private String word;

    public String getExampleCn() {
        return exampleCn == null ? "" : exampleCn;
    }

    public String getExampleEn() {
        return exampleEn;
    }

    //获取例句标签
    public String getExampleEnLabel() {
        return exampleEnLabel;
    }

    //获取标记过的例句，没有标记时返回原文
    public String getFixedExampleEnLabel() {
        return TextUtils.isEmpty(exampleEnLabel) ? exampleEn : exampleEnLabel;
    }

    public String getOrigin() {
        return origin == null ? "" : origin;
    }

    public int getType() {
        return type;
    }

    //获取与例句对应的单词
    public String getWord() {
        return word;
    }

    public void setExampleCn(String exampleCn) {
        this.exampleCn = exampleCn;
    }

    public void setExampleEn(String exampleEn) {
        this.exampleEn = exampleEn;
    }

    public void setExampleEnLabel(String exampleEnLabel) {
        this.exampleEnLabel = exampleEnLabel;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
