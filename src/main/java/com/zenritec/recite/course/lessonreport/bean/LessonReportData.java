/*
 * Gson-mapped lesson report. It holds course and lesson ids, a title and background image URL,
 * keyword and sentence counts and lists, an overall score, study time, day and talk totals,
 * per-sentence SpeakData results and a trial flag. It is a plain bean with no logic, and @Keep
 * preserves its field names for Gson.
 */
package com.zenritec.recite.course.lessonreport.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Lesson report data
 */
@Keep
public class LessonReportData implements Serializable {


    private String bgImageUrl;
    /**
     * The ids are primitive longs, so they read as 0 rather than null when absent.
     */
    private long courseId;
    /**
     * keywordNum is stored separately from keywords, so it holds the value sent and need not equal
     * keywords.size().
     */
    private int keywordNum;

    private List<String> keywords;
    private long lessonId;
    private int overallScore;
    private List<SpeakData> pronunciations;
    /**
     * sentenceNum likewise need not equal sentences.size().
     */
    private int sentenceNum;
    private List<String> sentences;
    /**
     * studyTime is an int, and this class does not fix its unit.
     */
    private int studyTime;
    private String title;
    private int totalStudyDays;

    private int totalTalkNum;

    /**
     * The JSON key isFreeLesson fills trial. A missing key leaves false, the default for a
     * primitive boolean.
     */
    @SerializedName("isFreeLesson")
    private boolean trial;


    public String getBgImageUrl() {
        return bgImageUrl;
    }

    public long getCourseId() {
        return courseId;
    }

    public int getKeywordNum() {
        return keywordNum;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public long getLessonId() {
        return lessonId;
    }

    public int getOverallScore() {
        return overallScore;
    }

    public List<SpeakData> getPronunciations() {
        return pronunciations;
    }

    public int getSentenceNum() {
        return sentenceNum;
    }

    public List<String> getSentences() {
        return sentences;
    }

    public int getStudyTime() {
        return studyTime;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalStudyDays() {
        return totalStudyDays;
    }

    public int getTotalTalkNum() {
        return totalTalkNum;
    }

    /**
     * Returns the value read from isFreeLesson.
     */
    public boolean isTrial() {
        return trial;
    }

    public void setBgImageUrl(String bgImageUrl) {
        this.bgImageUrl = bgImageUrl;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setKeywordNum(int keywordNum) {
        this.keywordNum = keywordNum;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public void setOverallScore(int overallScore) {
        this.overallScore = overallScore;
    }

    public void setPronunciations(List<SpeakData> pronunciations) {
        this.pronunciations = pronunciations;
    }

    public void setSentenceNum(int sentenceNum) {
        this.sentenceNum = sentenceNum;
    }

    public void setSentences(List<String> sentences) {
        this.sentences = sentences;
    }

    public void setStudyTime(int studyTime) {
        this.studyTime = studyTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalStudyDays(int totalStudyDays) {
        this.totalStudyDays = totalStudyDays;
    }

    public void setTotalTalkNum(int totalTalkNum) {
        this.totalTalkNum = totalTalkNum;
    }

    public void setTrial(boolean trial) {
        this.trial = trial;
    }

}
