/*
 * One word with its Chinese meaning, part-of-speech text and part-of-speech code.
 */
package app.learn.model;

import java.io.Serializable;

public class WordMeaning implements Serializable {

    public String word;
    public String meaning_cn;   // 释义
    public String belong;   // 词性
    public int belong_type; // 词性类型
}
