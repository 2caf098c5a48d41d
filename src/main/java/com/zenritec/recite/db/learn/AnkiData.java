/*
 * Holds one word's spaced-repetition state. It is a Room row in anki_data keyed by the word alone,
 * and it is also read and written with Gson. Three parallel field groups (know, listen and speak)
 * each hold an interval in days, an ease factor, a review count, a proficiency count, a
 * proficiency score, and the next and last review times. Apart from those groups it holds three
 * wrong-answer counts and a memory-circle count for know. setKnown, setListen and setSpeech each
 * copy one group from another instance. The copy constructor chains all three setters and adds the
 * timestamps and extra counters.
 */
package com.zenritec.recite.db.learn;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.zenritec.recite.utils.TimeUtils;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.zenritec.recite.utils.json.LongTypeAdapter;

import java.io.Serializable;

/**
 * Anki 单词学习数据
 */
@Entity(
        tableName = "anki_data",
        primaryKeys = {"word"},
        ignoredColumns = {}
)
public class AnkiData implements Serializable,Cloneable {

    // id is stored as a plain column but is not part of the key. The copy constructor does not
    // copy it, so such copies carry id 0, while clone() keeps it.
    public long id;

    // word is the sole primary key, so the table holds at most one row per word, and Room needs it
    // to be non-null before insert.
    @NonNull
    public String word; // 单词

    // The column name is anki_create_time, while the JSON key is the field name create_time,
    // because there is no @SerializedName. Gson reads and writes it through LongTypeAdapter, and
    // update_time below works the same way.
    @JsonAdapter(LongTypeAdapter.class)
    @ColumnInfo(name = "anki_create_time")
    public long create_time;

    @JsonAdapter(LongTypeAdapter.class)
    @ColumnInfo(name = "anki_update_time")
    public long update_time;

    // 认识
    @SerializedName(value="interval_days_know")
    @ColumnInfo(name = "interval_days_know")
    public double d_know = 0; // 下次复习时间间隔（天）
    // The ease factor has no initializer, so it starts at the Java default of 0.0. None of this
    // class's constructors gives it another starting value.
    @SerializedName(value="easy_factor_know")
    @ColumnInfo(name = "easy_factor_know")
    public double ef_know; // 易记因子

    @SerializedName(value="review_count_know")
    @ColumnInfo(name = "review_count_know")
    public int reviewCount_know = 0; // 复习次数

    @SerializedName(value="proficiency_count_know")
    @ColumnInfo(name = "proficiency_count_know")
    public int proficiencyCount_know = 0; // 熟练次数

    @SerializedName(value="proficiency_score_know")
    @ColumnInfo(name = "proficiency_score_know")
    public double proficiencyScore_know = 0; // 熟练度值

    // A value of 0 means no review time has been set for this group. The other six review-time
    // fields below also start at 0.
    @JsonAdapter(LongTypeAdapter.class)
    @SerializedName(value="next_review_time_know")
    @ColumnInfo(name = "next_review_time_know")
    public long nextReviewTime_know = 0; // 下次复习时间

    @JsonAdapter(LongTypeAdapter.class)
    @SerializedName(value="last_review_time_know")
    @ColumnInfo(name = "last_review_time_know")
    public long lastReviewTime_know = 0; // 上次复习时间

    // 听写
    @SerializedName(value="interval_days_listen")
    @ColumnInfo(name = "interval_days_listen")
    public double d_listen = 0; // 下次复习时间间隔（天）
    @SerializedName(value="easy_factor_listen")
    @ColumnInfo(name = "easy_factor_listen")
    public double ef_listen; // 易记因子

    @SerializedName(value="review_count_listen")
    @ColumnInfo(name = "review_count_listen")
    public int reviewCount_listen = 0; // 复习次数

    @SerializedName(value="proficiency_count_listen")
    @ColumnInfo(name = "proficiency_count_listen")
    public int proficiencyCount_listen = 0; // 熟练次数

    @SerializedName(value="proficiency_score_listen")
    @ColumnInfo(name = "proficiency_score_listen")
    public double proficiencyScore_listen = 0; // 熟练度值

    @JsonAdapter(LongTypeAdapter.class)
    @SerializedName(value="next_review_time_listen")
    @ColumnInfo(name = "next_review_time_listen")
    public long nextReviewTime_listen = 0; // 下次复习时间

    @JsonAdapter(LongTypeAdapter.class)
    @SerializedName(value="last_review_time_listen")
    @ColumnInfo(name = "last_review_time_listen")
    public long lastReviewTime_listen = 0; // 上次复习时间

    // 朗读
    @SerializedName(value="interval_days_speak")
    @ColumnInfo(name = "interval_days_speak")
    public double d_speech = 0; // 下次复习时间间隔（天）
    // In the speak group, the Java names end in _speech while the columns and JSON keys end in
    // _speak. For example, ef_speech maps to easy_factor_speak. Search by both spellings when
    // changing this group.
    @SerializedName(value="easy_factor_speak")
    @ColumnInfo(name = "easy_factor_speak")
    public double ef_speech; // 易记因子

    @SerializedName(value="review_count_speak")
    @ColumnInfo(name = "review_count_speak")
    public int reviewCount_speech = 0; // 复习次数

    @SerializedName(value="proficiency_count_speak")
    @ColumnInfo(name = "proficiency_count_speak")
    public int proficiencyCount_speech = 0; // 熟练次数

    @SerializedName(value="proficiency_score_speak")
    @ColumnInfo(name = "proficiency_score_speak")
    public double proficiencyScore_speech = 0; // 熟练度值

    @JsonAdapter(LongTypeAdapter.class)
    @SerializedName(value="next_review_time_speak")
    @ColumnInfo(name = "next_review_time_speak")
    public long nextReviewTime_speech = 0; // 下次复习时间

    @JsonAdapter(LongTypeAdapter.class)
    @SerializedName(value="last_review_time_speak")
    @ColumnInfo(name = "last_review_time_speak")
    public long lastReviewTime_speech = 0; // 上次复习时间

    // The three wrong-count fields are long, whereas the review counts are int. The group setters
    // do not copy them; only the copy constructor does.
    @SerializedName(value="last_review_wrong_count_know")
    @ColumnInfo(name = "last_review_wrong_count_know")
    public long lastReviewWrongCount_know = 0;

    @SerializedName(value="last_review_wrong_count_listen")
    @ColumnInfo(name = "last_review_wrong_count_listen")
    public long lastReviewWrongCount_listen = 0;

    @SerializedName(value="last_review_wrong_count_speak")
    @ColumnInfo(name = "last_review_wrong_count_speak")
    public long lastReviewWrongCount_speak = 0;

    // A memory-circle count exists only for the know group. No listen or speak counterpart is
    // declared.
    @SerializedName(value="memory_circle_count_know")
    @ColumnInfo(name = "memory_circle_count_know")
    public long memoryCircleCount_know = 0;

    // Room uses this no-argument constructor because the others are marked @Ignore. It leaves word
    // null, so word must be set before the object is inserted.
    public AnkiData(){}

    // A fresh word gets both timestamps from TimeUtils.getNowMillis(). Every review field stays at its zero
    // default.
    @Ignore
    public AnkiData(String s) {
        this.word = s;
        create_time = TimeUtils.getNowMillis();
        update_time = TimeUtils.getNowMillis();
    }

    @Ignore
    public AnkiData(AnkiData ankiData) {
        // Every persisted field except id is copied. The three group setters handle twenty-one
        // fields, and the lines after them copy the four counters that the setters skip.
        word = ankiData.getWord();
        create_time = ankiData.getCreate_time();
        update_time = ankiData.getUpdate_time();
        setKnown(ankiData);
        setListen(ankiData);
        setSpeech(ankiData);
        lastReviewWrongCount_know = ankiData.getLastReviewWrongCount_know();
        lastReviewWrongCount_listen = ankiData.getLastReviewWrongCount_listen();
        lastReviewWrongCount_speak = ankiData.getLastReviewWrongCount_speak();
        memoryCircleCount_know = ankiData.getMemoryCircleCount_know();
    }

    // Object.clone makes a field-by-field copy that includes id. Because the class implements
    // Cloneable, that call does not throw here. If it ever did, the method would print the stack
    // trace and return null.
    @Override
    public AnkiData clone() {
        AnkiData o = null;
        try
        {
            o = (AnkiData)super.clone();// Object 中的clone()识别出你要复制的是哪一个对象。
        }
        catch(CloneNotSupportedException e)
        {
            e.printStackTrace();
        }
        return o;
    }

    // The getters and setters only read or write single fields and do no range checking. Only
    // setKnown, setListen and setSpeech copy several fields at once.
    public long getCreate_time() {
        return create_time;
    }

    public double getD_know() {
        return d_know;
    }

    public double getD_listen() {
        return d_listen;
    }

    public double getD_speech() {
        return d_speech;
    }

    public double getEf_know() {
        return ef_know;
    }

    public double getEf_listen() {
        return ef_listen;
    }

    public double getEf_speech() {
        return ef_speech;
    }

    public long getId() {
        return id;
    }

    public long getLastReviewTime_know() {
        return lastReviewTime_know;
    }

    public long getLastReviewTime_listen() {
        return lastReviewTime_listen;
    }

    public long getLastReviewTime_speech() {
        return lastReviewTime_speech;
    }

    public long getNextReviewTime_know() {
        return nextReviewTime_know;
    }

    public long getNextReviewTime_listen() {
        return nextReviewTime_listen;
    }

    public long getNextReviewTime_speech() {
        return nextReviewTime_speech;
    }

    public int getProficiencyCount_know() {
        return proficiencyCount_know;
    }

    public int getProficiencyCount_listen() {
        return proficiencyCount_listen;
    }

    public int getProficiencyCount_speech() {
        return proficiencyCount_speech;
    }

    public double getProficiencyScore_know() {
        return proficiencyScore_know;
    }

    public double getProficiencyScore_listen() {
        return proficiencyScore_listen;
    }

    public double getProficiencyScore_speech() {
        return proficiencyScore_speech;
    }

    public int getReviewCount_know() {
        return reviewCount_know;
    }

    public int getReviewCount_listen() {
        return reviewCount_listen;
    }

    public int getReviewCount_speech() {
        return reviewCount_speech;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public String getWord() {
        return word;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setD_know(double d_know) {
        this.d_know = d_know;
    }

    public void setD_listen(double d_listen) {
        this.d_listen = d_listen;
    }

    public void setD_speech(double d_speech) {
        this.d_speech = d_speech;
    }

    public void setEf_know(double ef_know) {
        this.ef_know = ef_know;
    }

    public void setEf_listen(double ef_listen) {
        this.ef_listen = ef_listen;
    }

    public void setEf_speech(double ef_speech) {
        this.ef_speech = ef_speech;
    }

    public void setId(long id) {
        this.id = id;
    }

    // Copies the seven know fields from another instance and returns this, which allows chaining
    // such as new AnkiData(w).setKnown(a).setListen(b). A null argument changes nothing.
    // lastReviewWrongCount_know and memoryCircleCount_know are not part of this copy.
    public AnkiData setKnown(AnkiData ankiData) {
        if (ankiData == null) return this;
        setD_know(ankiData.getD_know());
        setEf_know(ankiData.getEf_know());
        setReviewCount_know(ankiData.getReviewCount_know());
        setProficiencyCount_know(ankiData.getProficiencyCount_know());
        setProficiencyScore_know(ankiData.getProficiencyScore_know());
        setNextReviewTime_know(ankiData.getNextReviewTime_know());
        setLastReviewTime_know(ankiData.getLastReviewTime_know());
        return this;
    }

    public void setLastReviewTime_know(long lastReviewTime_know) {
        this.lastReviewTime_know = lastReviewTime_know;
    }

    public void setLastReviewTime_listen(long lastReviewTime_listen) {
        this.lastReviewTime_listen = lastReviewTime_listen;
    }

    public void setLastReviewTime_speech(long lastReviewTime_speech) {
        this.lastReviewTime_speech = lastReviewTime_speech;
    }

    public long getLastReviewWrongCount_know() {
        return lastReviewWrongCount_know;
    }

    public void setLastReviewWrongCount_know(long lastReviewWrongCount_know) {
        this.lastReviewWrongCount_know = lastReviewWrongCount_know;
    }

    public long getLastReviewWrongCount_listen() {
        return lastReviewWrongCount_listen;
    }

    public void setLastReviewWrongCount_listen(long lastReviewWrongCount_listen) {
        this.lastReviewWrongCount_listen = lastReviewWrongCount_listen;
    }

    public long getLastReviewWrongCount_speak() {
        return lastReviewWrongCount_speak;
    }

    public void setLastReviewWrongCount_speak(long lastReviewWrongCount_speak) {
        this.lastReviewWrongCount_speak = lastReviewWrongCount_speak;
    }

    public long getMemoryCircleCount_know() {
        return memoryCircleCount_know;
    }

    public void setMemoryCircleCount_know(long memoryCircleCount_know) {
        this.memoryCircleCount_know = memoryCircleCount_know;
    }

    // Does for the listen group what setKnown does for know: seven fields are copied, null is
    // ignored, and this is returned. lastReviewWrongCount_listen is left unchanged.
    public AnkiData setListen(AnkiData ankiData) {
        if (ankiData == null) return this;
        setD_listen(ankiData.getD_listen());
        setEf_listen(ankiData.getEf_listen());
        setReviewCount_listen(ankiData.getReviewCount_listen());
        setProficiencyCount_listen(ankiData.getProficiencyCount_listen());
        setProficiencyScore_listen(ankiData.getProficiencyScore_listen());
        setNextReviewTime_listen(ankiData.getNextReviewTime_listen());
        setLastReviewTime_listen(ankiData.getLastReviewTime_listen());
        return this;
    }

    public void setNextReviewTime_know(long nextReviewTime_know) {
        this.nextReviewTime_know = nextReviewTime_know;
    }

    public void setNextReviewTime_listen(long nextReviewTime_listen) {
        this.nextReviewTime_listen = nextReviewTime_listen;
    }

    public void setNextReviewTime_speech(long nextReviewTime_speech) {
        this.nextReviewTime_speech = nextReviewTime_speech;
    }

    public void setProficiencyCount_know(int proficiencyCount_know) {
        this.proficiencyCount_know = proficiencyCount_know;
    }

    public void setProficiencyCount_listen(int proficiencyCount_listen) {
        this.proficiencyCount_listen = proficiencyCount_listen;
    }

    public void setProficiencyCount_speech(int proficiencyCount_speech) {
        this.proficiencyCount_speech = proficiencyCount_speech;
    }

    public void setProficiencyScore_know(double proficiencyScore_know) {
        this.proficiencyScore_know = proficiencyScore_know;
    }

    public void setProficiencyScore_listen(double proficiencyScore_listen) {
        this.proficiencyScore_listen = proficiencyScore_listen;
    }

    public void setProficiencyScore_speech(double proficiencyScore_speech) {
        this.proficiencyScore_speech = proficiencyScore_speech;
    }

    public void setReviewCount_know(int reviewCount_know) {
        this.reviewCount_know = reviewCount_know;
    }

    public void setReviewCount_listen(int reviewCount_listen) {
        this.reviewCount_listen = reviewCount_listen;
    }

    public void setReviewCount_speech(int reviewCount_speech) {
        this.reviewCount_speech = reviewCount_speech;
    }

    // Copies the seven speech fields in the same way as setKnown. A null argument is ignored, and
    // lastReviewWrongCount_speak is left unchanged.
    public AnkiData setSpeech(AnkiData ankiData) {
        if (ankiData == null) return this;
        setD_speech(ankiData.getD_speech());
        setEf_speech(ankiData.getEf_speech());
        setReviewCount_speech(ankiData.getReviewCount_speech());
        setProficiencyCount_speech(ankiData.getProficiencyCount_speech());
        setProficiencyScore_speech(ankiData.getProficiencyScore_speech());
        setNextReviewTime_speech(ankiData.getNextReviewTime_speech());
        setLastReviewTime_speech(ankiData.getLastReviewTime_speech());
        return this;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setWord(String word) {
        this.word = word;
    }

    // The six review times are printed through TimeUtils.formatWithPattern as date-time text,
    // while all other fields are printed raw. The three wrong counts and memoryCircleCount_know
    // are left out of the output.
    @Override
    public String toString() {
        return "AnkiData{" +
                "id=" + id +
                ", word='" + word + '\'' +
                ", create_time=" + create_time +
                ", update_time=" + update_time +
                ", ef_know=" + ef_know +
                ", d_know=" + d_know +
                ", reviewCount_know=" + reviewCount_know +
                ", proficiencyCount_know=" + proficiencyCount_know +
                ", proficiencyScore_know=" + proficiencyScore_know +
                ", nextReviewTime_know=" + TimeUtils.formatWithPattern("yyyy-MM-dd HH:mm:ss", nextReviewTime_know) +
                ", lastReviewTime_know=" + TimeUtils.formatWithPattern("yyyy-MM-dd HH:mm:ss", lastReviewTime_know) +
                ", ef_listen=" + ef_listen +
                ", d_listen=" + d_listen +
                ", reviewCount_listen=" + reviewCount_listen +
                ", proficiencyCount_listen=" + proficiencyCount_listen +
                ", proficiencyScore_listen=" + proficiencyScore_listen +
                ", nextReviewTime_listen=" + TimeUtils.formatWithPattern("yyyy-MM-dd HH:mm:ss", nextReviewTime_listen) +
                ", lastReviewTime_listen=" + TimeUtils.formatWithPattern("yyyy-MM-dd HH:mm:ss", lastReviewTime_listen) +
                ", ef_speech=" + ef_speech +
                ", d_speech=" + d_speech +
                ", reviewCount_speech=" + reviewCount_speech +
                ", proficiencyCount_speech=" + proficiencyCount_speech +
                ", proficiencyScore_speech=" + proficiencyScore_speech +
                ", nextReviewTime_speech=" + TimeUtils.formatWithPattern("yyyy-MM-dd HH:mm:ss", nextReviewTime_speech) +
                ", lastReviewTime_speech=" + TimeUtils.formatWithPattern("yyyy-MM-dd HH:mm:ss", lastReviewTime_speech) +
                '}';
    }
}
