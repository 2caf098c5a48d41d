/*
 * Gson-mapped result for one spoken line. It holds cnText and enText, audioUrl and recorderUrl,
 * four int scores, part and unit ids, a unit type, and the isAddWrongBook flag. It is a plain bean
 * with no logic.
 */
package com.zenritec.recite.course.lessonreport.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * 课程准确度数据解析
 */
@Keep
public class SpeakData implements Serializable {
    /**
     * The JSON key isAddWrongBook maps here and is read through isAddedToWrongBook. A missing key
     * reads as false.
     */
    @SerializedName("isAddWrongBook")
    private boolean addedToWrongBook;
    private String audioUrl;
    private String cnText;
    private String enText;
    /**
     * The four scores are stored as sent. overallScore is not computed from the other three here.
     */
    private int fluencyScore;
    private int integrityScore;
    private int overallScore;
    /**
     * partId and unitId are primitive longs, so absent ids read as 0.
     */
    private long partId;
    private int pronunciationScore;
    private String recorderUrl;
    private long unitId;
    /**
     * unitType is a raw int code, and this class defines no constants for it.
     */
    private int unitType;

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getCnText() {
        return cnText;
    }

    public String getEnText() {
        return enText;
    }

    public int getFluencyScore() {
        return fluencyScore;
    }

    public int getIntegrityScore() {
        return integrityScore;
    }

    public int getOverallScore() {
        return overallScore;
    }

    public long getPartId() {
        return partId;
    }

    public int getPronunciationScore() {
        return pronunciationScore;
    }

    public String getRecorderUrl() {
        return recorderUrl;
    }

    public long getUnitId() {
        return unitId;
    }

    public int getUnitType() {
        return unitType;
    }

    public boolean isAddedToWrongBook() {
        return addedToWrongBook;
    }

    public void setAddedToWrongBook(boolean addedToWrongBook) {
        this.addedToWrongBook = addedToWrongBook;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setCnText(String cnText) {
        this.cnText = cnText;
    }

    public void setEnText(String enText) {
        this.enText = enText;
    }

    public void setFluencyScore(int fluencyScore) {
        this.fluencyScore = fluencyScore;
    }

    public void setIntegrityScore(int integrityScore) {
        this.integrityScore = integrityScore;
    }

    public void setOverallScore(int overallScore) {
        this.overallScore = overallScore;
    }

    public void setPartId(long partId) {
        this.partId = partId;
    }

    public void setPronunciationScore(int pronunciationScore) {
        this.pronunciationScore = pronunciationScore;
    }

    public void setRecorderUrl(String recorderUrl) {
        this.recorderUrl = recorderUrl;
    }

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }
}
