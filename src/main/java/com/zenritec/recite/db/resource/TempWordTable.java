package com.zenritec.recite.db.resource;

import com.zenritec.recite.db.learn.word.BaseWord;

import java.util.ArrayList;
import java.util.List;

/**
 * 临时表：保存筛选后的练习单词（filter + 学习页面直接使用）
 * The rows live in memory for the running process; ResourceScopeManager writes GymSourceWord rows.
 */
public class TempWordTable {

    private static final List<BaseWord> sWords = new ArrayList<>();

    /**
     * A copy of the rows in insertion order; an empty table gives an empty list.
     */
    public static synchronized List<BaseWord> queryAll() {
        return new ArrayList<>(sWords);
    }

    public static synchronized void clear() {
        sWords.clear();
    }

    public static synchronized void insertAll(List<? extends BaseWord> words) {
        if (words != null) {
            sWords.addAll(words);
        }
    }
}
