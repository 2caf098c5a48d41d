/*
 * Holds extra data for one LessonModule: an avatar and nickname, a note, a video background image,
 * keyword and sentence lists with their counts, and a previewSkipWord flag. Every field is set and
 * read through plain accessors with no checks.
 */
package com.zenritec.recite.course.syllabus.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ModuleExtra {
    private String avatar;
    // 关键词的数量
    private int keywordNum;
    private List<String> keywords;
    private String nickname;
    private String note;
    /**
     * This is a primitive boolean, so it reads false when never set.
     */
    private boolean previewSkipWord;
    // 关键句子的数量
    private int sentenceNum;
    private List<String> sentences;
    private String videoBgImage;

    public String getAvatar() {
        return avatar;
    }

    public int getKeywordNum() {
        return keywordNum;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNote() {
        return note;
    }

    public int getSentenceNum() {
        return sentenceNum;
    }

    public List<String> getSentences() {
        return sentences;
    }

    public String getVideoBgImage() {
        return videoBgImage;
    }

    public boolean isPreviewSkipWord() {
        return previewSkipWord;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setKeywordNum(int keywordNum) {
        this.keywordNum = keywordNum;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPreviewSkipWord(boolean previewSkipWord) {
        this.previewSkipWord = previewSkipWord;
    }

    public void setSentenceNum(int sentenceNum) {
        this.sentenceNum = sentenceNum;
    }

    public void setSentences(List<String> sentences) {
        this.sentences = sentences;
    }

    public void setVideoBgImage(String videoBgImage) {
        this.videoBgImage = videoBgImage;
    }
}
