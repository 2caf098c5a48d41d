package com.zenritec.recite.db.cedict;

import androidx.room.Entity;

import question.Word;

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
        tableName = "dictionary_patch",
        ignoredColumns = {"origin_id", "origin_type", "order"})
public class PatchWord extends Word {
    // Uses the same layout as Dictionary but in table dictionary_patch, and the origin and order
    // fields are likewise left unstored.
    public static final long serialVersionUID = -7486156322397604267L;
    public Integer word_status;

    public Integer getWordStatus() {
        return word_status;
    }

    public void setWordStatus(Integer word_status) {
        this.word_status = word_status;
    }
}
