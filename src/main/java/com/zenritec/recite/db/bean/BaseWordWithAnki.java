/*
 * Room result type that adds to BaseWord the review columns of a joined Anki record, one set each
 * for the know, listen and speak skills, and turns a row into domain objects. Room fills each
 * public field from the query column whose name matches its @ColumnInfo, so any query returning
 * this type must name its columns exactly this way. convertAnki copies the columns into a fresh
 * AnkiData, convert2BaseWord builds a BaseWord from the row and attaches that AnkiData, and
 * ResultWordWithAnki reuses convertAnki for its own rows.
 */
package com.zenritec.recite.db.bean;

import androidx.room.ColumnInfo;

import com.zenritec.recite.db.learn.AnkiData;
import com.zenritec.recite.db.learn.word.BaseWord;

/**
 * 组合 anki 对象开的实体类
 */
public class BaseWordWithAnki extends BaseWord {
    /**
     * Becomes the id of the AnkiData built by convertAnki.
     */
    @ColumnInfo(name = "id")
    public long id;
    @ColumnInfo(name = "anki_create_time")
    public long anki_create_time;
    @ColumnInfo(name = "anki_update_time")
    public long anki_update_time;

    /**
     * Each metric below comes in three columns, one per skill; the speak columns feed the AnkiData
     * setters named with speech, except the wrong count, whose setter is named with speak.
     */
    @ColumnInfo(name = "easy_factor_know")
    public double easy_factor_know;
    @ColumnInfo(name = "easy_factor_listen")
    public double easy_factor_listen;
    @ColumnInfo(name = "easy_factor_speak")
    public double easy_factor_speak;

    @ColumnInfo(name = "interval_days_know")
    public double interval_days_know;
    @ColumnInfo(name = "interval_days_listen")
    public double interval_days_listen;
    @ColumnInfo(name = "interval_days_speak")
    public double interval_days_speak;

    @ColumnInfo(name = "review_count_know")
    public int review_count_know;
    @ColumnInfo(name = "review_count_listen")
    public int review_count_listen;
    @ColumnInfo(name = "review_count_speak")
    public int review_count_speak;

    @ColumnInfo(name = "proficiency_score_know")
    public double proficiency_score_know;
    @ColumnInfo(name = "proficiency_score_listen")
    public double proficiency_score_listen;
    @ColumnInfo(name = "proficiency_score_speak")
    public double proficiency_score_speak;

    @ColumnInfo(name = "proficiency_count_know")
    public int proficiency_count_know;
    @ColumnInfo(name = "proficiency_count_listen")
    public int proficiency_count_listen;
    @ColumnInfo(name = "proficiency_count_speak")
    public int proficiency_count_speak;

    @ColumnInfo(name = "next_review_time_know")
    public long next_review_time_know;
    @ColumnInfo(name = "next_review_time_listen")
    public long next_review_time_listen;
    @ColumnInfo(name = "next_review_time_speak")
    public long next_review_time_speak;

    @ColumnInfo(name = "last_review_time_know")
    public long last_review_time_know;
    @ColumnInfo(name = "last_review_time_listen")
    public long last_review_time_listen;
    @ColumnInfo(name = "last_review_time_speak")
    public long last_review_time_speak;

    @ColumnInfo(name = "last_review_wrong_count_know")
    public long last_review_wrong_count_know;
    @ColumnInfo(name = "last_review_wrong_count_listen")
    public long last_review_wrong_count_listen;
    @ColumnInfo(name = "last_review_wrong_count_speak")
    public long last_review_wrong_count_speak;
    /**
     * Only the know skill has a memory circle column, so convertAnki sets no listen or speak
     * counterpart.
     */
    @ColumnInfo(name = "memory_circle_count_know")
    public long memory_circle_count_know;


    /**
     * 将 {@link BaseWordWithAnki} 转成 {@link BaseWord}
     */
    public static BaseWord convert2BaseWord(BaseWordWithAnki baseWordAnki) {

        // The row is itself a BaseWord, so it goes straight to the BaseWord constructor;
        // setAnkiData then attaches the review data built from the same row.
        BaseWord baseWord = new BaseWord(baseWordAnki);
        baseWord.setAnkiData(convertAnki(baseWordAnki));

        return baseWord;
    }

    /**
     * Copies every field as it is, with no rounding or defaults, into a new AnkiData;
     * ResultWordWithAnki.convert2ResultWord calls this too, so a new column needs both a field
     * here and a setter call below.
     */
    public static AnkiData convertAnki(BaseWordWithAnki baseWordAnki) {
        com.zenritec.recite.db.learn.AnkiData ankiData = new com.zenritec.recite.db.learn.AnkiData();
        ankiData.setId(baseWordAnki.id);
        ankiData.setCreate_time(baseWordAnki.anki_create_time);
        ankiData.setUpdate_time(baseWordAnki.anki_update_time);

        ankiData.setEf_know(baseWordAnki.easy_factor_know);
        ankiData.setEf_listen(baseWordAnki.easy_factor_listen);
        ankiData.setEf_speech(baseWordAnki.easy_factor_speak);

        ankiData.setD_know(baseWordAnki.interval_days_know);
        ankiData.setD_listen(baseWordAnki.interval_days_listen);
        ankiData.setD_speech(baseWordAnki.interval_days_speak);

        ankiData.setReviewCount_know(baseWordAnki.review_count_know);
        ankiData.setReviewCount_listen(baseWordAnki.review_count_listen);
        ankiData.setReviewCount_speech(baseWordAnki.review_count_speak);

        ankiData.setProficiencyScore_know(baseWordAnki.proficiency_score_know);
        ankiData.setProficiencyScore_listen(baseWordAnki.proficiency_score_listen);
        ankiData.setProficiencyScore_speech(baseWordAnki.proficiency_score_speak);

        ankiData.setProficiencyCount_know(baseWordAnki.proficiency_count_know);
        ankiData.setProficiencyCount_listen(baseWordAnki.proficiency_count_listen);
        ankiData.setProficiencyCount_speech(baseWordAnki.proficiency_count_speak);

        ankiData.setNextReviewTime_know(baseWordAnki.next_review_time_know);
        ankiData.setNextReviewTime_listen(baseWordAnki.next_review_time_listen);
        ankiData.setNextReviewTime_speech(baseWordAnki.next_review_time_speak);

        ankiData.setLastReviewTime_know(baseWordAnki.last_review_time_know);
        ankiData.setLastReviewTime_listen(baseWordAnki.last_review_time_listen);
        ankiData.setLastReviewTime_speech(baseWordAnki.last_review_time_speak);

        ankiData.setLastReviewWrongCount_know(baseWordAnki.last_review_wrong_count_know);
        ankiData.setLastReviewWrongCount_listen(baseWordAnki.last_review_wrong_count_listen);
        ankiData.setLastReviewWrongCount_speak(baseWordAnki.last_review_wrong_count_speak);
        ankiData.setMemoryCircleCount_know(baseWordAnki.memory_circle_count_know);
        return ankiData;
    }
}
