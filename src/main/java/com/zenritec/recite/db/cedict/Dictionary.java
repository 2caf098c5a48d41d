package com.zenritec.recite.db.cedict;

import androidx.room.ColumnInfo;

import androidx.room.Entity;

import com.zenritec.recite.db.learn.word.Word;

import java.io.Serializable;

/**
 * { "meaning_cn":"n.洗，洗涤"
 * , "meaning_en":"n. an act of cleaning with water or chemicals.wash, washing "
 * , "word":"wash"
 * , "pron":"[WOsH]"
 * , "collins":0
 * , "bnc":3730
 * , "oxford":false
 * , "sw":"+wash+ne+P+r"
 * , "frq":3736
 * , "exchange":"p: washed/ pp: washed/ d: washed/ i: washing/ s: washes/ 3: wash"
 * , "tag":"cet6"}
 * <p>
 * 单词库原单词表
 * word           TEXT NOT NULL PRIMARY KEY,
 * meaning_cn     TEXT,
 * meaning_en     TEXT,
 * pron           TEXT,
 * collins        INT,
 * oxford         BOOL,
 * bnc            INT,
 * frq            INT,
 * sw             TEXT NOT NULL,
 * exchange       TEXT,
 * tag            TEXT
 */
@Entity(primaryKeys = "word",
        tableName = "dictionary_base",
        ignoredColumns = {"origin_id", "origin_type", "order"})
public class Dictionary extends Word implements Serializable {
    // Rows live in dictionary_base, keyed by word. The inherited origin_id, origin_type and order
    // fields are listed as ignored, so Room does not store them.
    public static final long serialVersionUID = -1789683344249608331L;

    /**
     * 单词状态
     */
    public Integer word_status;

    // word_status is an Integer rather than an int, so a missing value stays null instead of
    // becoming 0.
    public Integer getWordStatus() {
        return word_status;
    }

    public void setWordStatus(Integer word_status) {
        this.word_status = word_status;
    }

    @ColumnInfo(name = "derivative")
    private Object derivative;
    @ColumnInfo(name = "smart_root")
    private Object smartRoot;
    @ColumnInfo(name = "phrase")
    private Object phrase;

    public Object getDerivative() {
        return derivative;
    }

    public void setDerivative(Object derivative) {
        this.derivative = derivative;
    }

    public Object getSmartRoot() {
        return smartRoot;
    }

    public void setSmartRoot(Object smartRoot) {
        this.smartRoot = smartRoot;
    }

    public Object getPhrase() {
        return phrase;
    }

    public void setPhrase(Object phrase) {
        this.phrase = phrase;
    }
}
