/*
 * Inspirable, serializable holder that pairs a mnemonic entry with its plan word and an int type.
 * The constructor sets all three, and setters can replace each one.
 */
package app.model;

import com.zenritec.recite.ui.learn.bean.MnemonicItem;

import app.question.PlanWord;

import java.io.Serializable;

/**
 * 助记词信息
 */
public class MnemonicWordItem implements Serializable, Inspirable {

    // 助记词信息
    private MnemonicItem mnemonicItem;

    /**
     * Stored exactly as passed; no range of values is checked here.
     */
    private int type;

    // 单词信息
    private PlanWord word;

    /**
     * No argument is checked, so any of the three may be null.
     */
    public MnemonicWordItem(MnemonicItem mnemonicItem,
                            int type,
                            PlanWord word) {
        this.mnemonicItem = mnemonicItem;
        this.type = type;
        this.word = word;
    }

    public MnemonicItem getMnemonicItem() {
        return mnemonicItem;
    }

    public int getType() {
        return type;
    }

    public PlanWord getWord() {
        return word;
    }

    public void setMnemonicItem(MnemonicItem mnemonicItem) {
        this.mnemonicItem = mnemonicItem;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWord(PlanWord word) {
        this.word = word;
    }
}
