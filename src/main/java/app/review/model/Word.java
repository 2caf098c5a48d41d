/*
 * Serializable word record with raw word, phrase, derivative and smart-root strings and an int
 * deleted flag. It also holds three transient objects, LocalPhrase, DerivativeTree and SmartRoot,
 * which callers attach through setters. Java serialization skips those three, so a deserialized
 * Word has them null until they are set again.
 */
package app.review.model;

import java.io.Serializable;

public class Word implements Serializable {
    /**
     * Shared mutable instance with every field unset; a change made through it is seen by every
     * user of DEFAULT.
     */
    public static final Word DEFAULT = new Word();
    private static final long serialVersionUID = -3290933442171709400L;
    private String word;
    private String phrase;
    private String derivative;
    private String smart_root;
    private int deleted;

    /**
     * Transient, so it is never written by Java serialization.
     */
    private transient LocalPhrase mLocalPhraseObj;

    public int getDeleted() {
        return deleted;
    }

    public String getDerivative() {
        return derivative;
    }

    public DerivativeTree getDerivativeTreeObj() {
        return mDerivativeTreeObj;
    }

    private transient DerivativeTree mDerivativeTreeObj;

    public LocalPhrase getLocalPhraseObj() {
        return mLocalPhraseObj;
    }

    /**
     * Reads mDataSmartRootObj, the field that setLocalSmartRootObj writes.
     */
    public SmartRoot getLocalSmartRootObj() {
        return mDataSmartRootObj;
    }

    private transient SmartRoot mDataSmartRootObj;

    public String getPhrase() {
        return this.phrase;
    }

    public String getSmart_root() {
        return this.smart_root;
    }

    public String getWord() {
        return this.word;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setDerivative(String derivative) {
        this.derivative = derivative;
    }

    public void setDerivativeTreeObj(DerivativeTree derivativeTree) {
        mDerivativeTreeObj = derivativeTree;
    }

    public void setLocalPhraseObj(LocalPhrase localPhrase) {
        mLocalPhraseObj = localPhrase;
    }

    public void setLocalSmartRootObj(SmartRoot smartRoot) {
        mDataSmartRootObj = smartRoot;
    }

    public void setPhrase(String paramString) {
        this.phrase = paramString;
    }

    public void setSmart_root(String paramString) {
        this.smart_root = paramString;
    }

    public void setWord(String paramString) {
        this.word = paramString;
    }
}
