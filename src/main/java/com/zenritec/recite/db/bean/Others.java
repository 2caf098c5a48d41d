/*
 * Serializable holder for a word's extra data: freguency and frequency_level numbers, tags, a web
 * text, and the original singular or plural word with its type; it has no logic.
 */
package com.zenritec.recite.db.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 其他
 */
public final class Others implements Serializable {
    public static Others DEFAULT_INSTANCE = new Others();
    public static final long serialVersionUID = 3549575311470581603L;

    /**
     * others:{freguency:2,frequency_level:3,tags:["高考"],word_web:"Salary: hrs (<10 years: $23-37/hr, 10-20 years: $37-51/hr,>20 years: $51-68/hr)"}
     */
    public int freguency;
    public int frequency_level;
    public ArrayList<String> tags;
    public String word_web;
    public String original_word; // 单复数原词
    public int original_type; // 单复数的类别
}
