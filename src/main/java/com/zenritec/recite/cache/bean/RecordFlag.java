/*
 * Source-only int flags for a practised word's record. Each value is a separate bit, so several
 * can be OR-ed into one int and tested with a mask.
 */
package com.zenritec.recite.cache.bean;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 练习单词的记录标记 (the flag bits ResourceScopeManager counts and maps to scope codes)
 */
@IntDef({RecordFlag.FAMILIAR, RecordFlag.EASY, RecordFlag.REMEMBER, RecordFlag.REVIEW,
        RecordFlag.SHOW_LEARN, RecordFlag.NEW, RecordFlag.MATCH_MODE})
@Retention(RetentionPolicy.SOURCE)
public @interface RecordFlag {
    // Bits 0 to 6 in order, from FAMILIAR as 1 to MATCH_MODE as 0x40 (64). All seven together give
    // 0x7F.
    int FAMILIAR = 1;
    int EASY = 2;
    int REMEMBER = 4;
    int REVIEW = 8;
    int SHOW_LEARN = 0x10;
    int NEW = 0x20;
    int MATCH_MODE = 0x40;
}
