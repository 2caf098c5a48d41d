/*
 * Holds a word's extra dictionary data as raw JSON text (derivative, phrase, smart_root) plus a
 * deleted flag, next to transient slots for the parsed objects. Room fills only the @ColumnInfo
 * fields; the @Ignore fields are not columns. Because they are transient, Java serialization also
 * skips them, so a deserialized copy has them null and they must be parsed again. DEFAULT is one
 * shared instance with public setters, so writing to it changes it for every caller.
 */
package com.zenritec.recite.db.bean;

import androidx.room.ColumnInfo;
import androidx.room.Ignore;

import java.io.Serializable;

import app.review.model.DerivativeTree;
import app.review.model.LocalPhrase;
import app.review.model.SmartRoot;

/**
 * 单词的扩展信息：派生词、短语、词根（词典库中以 json 文本存储）
 */
public class WordExtraInfo implements Serializable {

    /**
     * 没有扩展信息时使用的空对象
     */
    public static final WordExtraInfo DEFAULT = new WordExtraInfo();

    @ColumnInfo(name = "word")
    private String word;
    /**
     * Raw JSON text as stored in the dictionary; nothing in this class parses it or checks its
     * form.
     */
    @ColumnInfo(name = "derivative")
    private String derivative;
    @ColumnInfo(name = "phrase")
    private String phrase;
    @ColumnInfo(name = "smart_root")
    private String smart_root;
    /**
     * A plain int rather than Integer; only the stored number is kept, and no meaning is attached
     * to it here.
     */
    @ColumnInfo(name = "deleted")
    private int deleted;

    // Parsed forms of the json columns, filled on first use by WordUtils.
    @Ignore
    private transient DerivativeTree derivativeTreeObj;
    @Ignore
    private transient LocalPhrase localPhraseObj;
    @Ignore
    private transient SmartRoot localSmartRootObj;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getDerivative() {
        return derivative;
    }

    public void setDerivative(String derivative) {
        this.derivative = derivative;
    }

    public String getPhrase() {
        return phrase;
    }

    public void setPhrase(String phrase) {
        this.phrase = phrase;
    }

    public String getSmart_root() {
        return smart_root;
    }

    public void setSmart_root(String smart_root) {
        this.smart_root = smart_root;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    /**
     * Null until something stores a parsed tree with the setter; this getter never parses the
     * derivative text itself.
     */
    public DerivativeTree getDerivativeTreeObj() {
        return derivativeTreeObj;
    }

    public void setDerivativeTreeObj(DerivativeTree derivativeTreeObj) {
        this.derivativeTreeObj = derivativeTreeObj;
    }

    public LocalPhrase getLocalPhraseObj() {
        return localPhraseObj;
    }

    public void setLocalPhraseObj(LocalPhrase localPhraseObj) {
        this.localPhraseObj = localPhraseObj;
    }

    public SmartRoot getLocalSmartRootObj() {
        return localSmartRootObj;
    }

    public void setLocalSmartRootObj(SmartRoot localSmartRootObj) {
        this.localSmartRootObj = localSmartRootObj;
    }
}
