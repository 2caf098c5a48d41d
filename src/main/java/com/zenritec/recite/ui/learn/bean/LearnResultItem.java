/*
 * Serializable row for a results list, holding content, word, URL, two evaluation responses, an
 * index array, counts, state and a token. Everything is reached through plain accessors. Two
 * groups of constants give codes for row kinds and for load state.
 */
package com.zenritec.recite.ui.learn.bean;

import eval.model.EvalModels;
import eval.model.EvalResult;
import question.Word;

import java.io.Serializable;

public class LearnResultItem implements Serializable {
    /**
     * Row-kind codes run from 0 to 4 and reuse the numbers of LOADING, SUCCESS and FAIL. Compare
     * each group only with the field it belongs to.
     */
    public static final int TYPE_VOICE = 0;
    public static final int TYPE_WORD_RESULT = 1;
    public static final int TYPE_SENTENCE_RESULT = 2;
    public static final int TYPE_VIP_LEFT = 3;
    public static final int TYPE_BUY_VIP = 4;
    /**
     * state defaults to 0, so a new item reads as LOADING until setState is called.
     */
    public static final int LOADING = 0;
    public static final int SUCCESS = 1;
    public static final int FAIL = 2;
    /**
     * Public flag that nothing in this class reads or writes.
     */
    public boolean vipLeftTrigger;
    private CharSequence content;
    private Word word;
    private String url;
    /**
     * Both evaluation results are stored side by side; nothing here requires that only one of them
     * is set.
     */
    private EvalModels.EvalPreRspData mFreeExpiredResult;
    private EvalResult mShengTongResult;
    private int itemType;
    private int state;
    /**
     * Stored and returned without copying, so any change to the array is seen by every holder of
     * it.
     */
    private int[] index;
    private int type;
    private String sourceContent;
    /**
     * Like token, it stays 0 until it is set.
     */
    private int leftCount;
    private long token;

    public CharSequence getContent() {
        return content;
    }

    public EvalModels.EvalPreRspData getFreeExpiredResult() {
        return mFreeExpiredResult;
    }

    public int[] getIndex() {
        return index;
    }

    public int getItemType() {
        return itemType;
    }

    public int getLeftCount() {
        return leftCount;
    }

    public EvalResult getShengTongResult() {
        return mShengTongResult;
    }

    public String getSourceContent() {
        return sourceContent;
    }

    public int getState() {
        return state;
    }

    public long getToken() {
        return token;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public Word getWord() {
        return word;
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    public void setFreeExpiredResult(EvalModels.EvalPreRspData freeExpiredResult) {
        mFreeExpiredResult = freeExpiredResult;
    }

    public void setIndex(int[] index) {
        this.index = index;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLeftCount(int leftCount) {
        this.leftCount = leftCount;
    }

    public void setShengTongResult(EvalResult shengTongResult) {
        mShengTongResult = shengTongResult;
    }

    public void setSourceContent(String sourceContent) {
        this.sourceContent = sourceContent;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setToken(long token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWord(Word word) {
        this.word = word;
    }
}
