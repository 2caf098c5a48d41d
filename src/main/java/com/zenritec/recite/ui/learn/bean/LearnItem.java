/*
 * Serializable row model for a learning list. It carries a word, word info, display content, type
 * codes, tag, token and an example resource. equals and hashCode look only at itemType, type and
 * the word reference. hasPlayUrl uses type to decide whether the entry-test link or the scene-tip
 * link applies.
 */
package com.zenritec.recite.ui.learn.bean;

import android.text.TextUtils;

import app.recite.model.WordResource;
import app.text.filter.ExampleTextHelper;
import question.Word;

import com.zenritec.recite.net.bean.primary.WordInfo;

import java.io.Serializable;

public class LearnItem implements Serializable {

    private int itemType;
    private String meaningCn;
    private Word mWord;
    private WordInfo mWordInfo;
    private CharSequence content;
    private int type;
    private long token = 0L;
    private String tag;
    // 例句/短语的朗读音频
    private String volumeUrl;
    /**
     * Starts non-null, so hasPlayUrl can call its getters without a check unless the setter is
     * passed null.
     */
    private WordResource mExampleVideoResource = new WordResource();

    public CharSequence getContent() {
        return content;
    }

    public WordResource getExampleVideoResource() {
        return mExampleVideoResource;
    }

    public int getItemType() {
        return itemType;
    }

    public String getMeaningCn() {
        return meaningCn;
    }

    public long getToken() {
        return token;
    }

    public int getType() {
        return type;
    }

    public Word getWord() {
        return mWord;
    }

    public WordInfo getWordInfo() {
        return mWordInfo;
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    public void setExampleVideoResource(WordResource wordResource) {
        this.mExampleVideoResource = wordResource;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMeaningCn(String meaningCn) {
        this.meaningCn = meaningCn;
    }

    public void setToken(long token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWord(Word word) {
        this.mWord = word;
    }

    public void setWordInfo(WordInfo wordInfo) {
        this.mWordInfo = wordInfo;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getVolumeUrl() {
        return volumeUrl;
    }

    public void setVolumeUrl(String volumeUrl) {
        this.volumeUrl = volumeUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LearnItem learnItem = (LearnItem) o;

        if (itemType != learnItem.itemType) return false;
        if (type != learnItem.type) return false;
        // Words compare by reference, and content, tag, token and URLs are ignored, so two rows
        // with the same Word instance and the same codes are equal.
        return mWord != null ? mWord == learnItem.mWord : learnItem.mWord == null;
    }

    public boolean hasPlayUrl() {
        // Type 0 needs only a non-empty entry test URL. Any other type needs a non-empty scene tip
        // URL and matching text.
        if (type == 0) {
            return  !TextUtils.isEmpty(getExampleVideoResource().getEntryTestUrl());
        }
        String exampleText = ExampleTextHelper.stripHtmlTags(getExampleVideoResource().getExampleEnLabeled());
        // String.valueOf turns null content into "null"; both strings go through stripHtmlTags
        // before the comparison.
        String textContent = ExampleTextHelper.stripHtmlTags(String.valueOf(content));
        return   !TextUtils.isEmpty(getExampleVideoResource().getSceneTipUrl()) && TextUtils.equals(exampleText,textContent);
    }

    @Override
    public int hashCode() {
        int result = itemType;
        // Uses the same three fields as equals, and the same Word instance always hashes the same,
        // so the two stay consistent.
        result = 31 * result + (mWord != null ? mWord.hashCode() : 0);
        result = 31 * result + type;
        return result;
    }
}
