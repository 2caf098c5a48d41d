/*
 * Defines the persisted row of the "life_word" table, with one row per word, since "word" is the
 * only primary key. It extends Word with an add time, a review flag, an update time and three int
 * mastery flags (known, listen, speak), plus two values held only in memory. The Word constructor
 * seeds those flags from the source word's mastery. The static converters turn rows into BaseWord
 * review items, and LifeWordDaoProxy stores and queries these rows.
 */
package com.zenritec.recite.db.learn;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.zenritec.recite.utils.TimeUtils;

import com.google.gson.annotations.SerializedName;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.learn.word.Word;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * The inherited "order" field is left out of the table through ignoredColumns. Because "word" is
 * the only key, a word can have at most one row here.
 */
@Entity(tableName = "life_word", ignoredColumns = {"order"}, primaryKeys = {"word"})
public class LifeWord extends Word implements Cloneable, Serializable {
    public static final long serialVersionUID = 3328621515594378660L;

    // Both the column and the JSON key are named create_time, while the Java field is addTime.
    // convert2ReviewWord copies it into the review word's create_time.
    @ColumnInfo(name = "create_time")
    @SerializedName("create_time")
    public long addTime;

    @ColumnInfo(name = "need_review")
    public boolean needReview;

    @ColumnInfo(name = "update_time")
    public long updateTime;

    // Set to 1 by the Word constructor when the source is mastered or know-mastered. Nothing in
    // this class sets any other value.
    public int known;

    public int listen;

    public int speak;

    // Marked @Ignore, so it is never stored in the table and is lost when a row is read back.
    @Ignore
    public int mShowStatus;

    // Held only in memory like mShowStatus: the collect time copied from the collected word, so
    // the marked list can be sorted by it.
    @Ignore
    public long mCollectTime;

    public LifeWord() {

    }

    // Copies the word, then stamps addTime with the current time. A mastered source sets all three
    // flags to 1. A source that is only know-mastered sets just known. For example, isMaster false
    // and isKnowMaster true gives known 1, listen 0 and speak 0.
    public LifeWord(@NonNull Word word) {
        super(word);
        addTime = TimeUtils.getNowMillis();
        if (word.isMaster()) {
            setKnown(1);
            setListen(1);
            setSpeak(1);
        }
        if(word.isKnowMaster()){
            setKnown(1);
        }
    }

    // origin_id fills both plan_id and belong_id, and origin_type becomes belong_type. addTime
    // becomes create_time and updateTime becomes update_time.
    public static BaseWord convert2ReviewWord(@NonNull LifeWord lifeWord) {
        BaseWord reviewWord = new BaseWord(lifeWord);
        reviewWord.setPlan_id(lifeWord.getOrigin_id());
        reviewWord.setBelong_id(lifeWord.getOrigin_id());
        reviewWord.setBelong_type(lifeWord.getOrigin_type());
        reviewWord.setUpdate_time(lifeWord.getUpdateTime());
        reviewWord.setCreate_time(lifeWord.getAddTime());
        return reviewWord;
    }

    // A null list gives an empty LinkedList, and null elements are skipped. The output keeps the
    // input order.
    public static List<BaseWord> convert2ReviewWord(List<LifeWord> list) {
        List<BaseWord> newList = new LinkedList<>();
        if (list != null) {
            for (LifeWord lifeWord : list) {
                if (lifeWord != null) {
                    BaseWord reviewWord = convert2ReviewWord(lifeWord);
                    newList.add(reviewWord);
                }
            }
        }
        return newList;
    }

    @Override
    public Object clone() {
        LifeWord cloned = null;
        try {
            cloned = (LifeWord) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return cloned;
    }

    public long getAddTime() {
        return addTime;
    }

    public int getKnown() {
        return known;
    }

    public int getListen() {
        return listen;
    }

    @Override
    public String getPhonetic_en() {
        return phonetic_en;
    }

    @Override
    public String getPhonetic_us() {
        return phonetic_us;
    }

    public long getCollectTime() {
        return mCollectTime;
    }

    public int getShowStatus() {
        return mShowStatus;
    }

    public int getSpeak() {
        return speak;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    @Override
    public String getWord() {
        return word;
    }

    public boolean isNeedReview() {
        return needReview;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setKnown(int known) {
        this.known = known;
    }

    public void setListen(int listen) {
        this.listen = listen;
    }

    public void setNeedReview(boolean need_review) {
        this.needReview = need_review;
    }

    @Override
    public void setPhonetic_en(String phonetic_en) {
        this.phonetic_en = phonetic_en;
    }

    @Override
    public void setPhonetic_us(String phonetic_us) {
        this.phonetic_us = phonetic_us;
    }

    public void setCollectTime(long collectTime) {
        mCollectTime = collectTime;
    }

    public void setShowStatus(int showStatus) {
        mShowStatus = showStatus;
    }

    public void setSpeak(int speak) {
        this.speak = speak;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public void setWord(String word) {
        this.word = word;
    }
}
