/*
 * Plain holder for a word with its type code, Chinese meaning and example sentence.
 */
package com.zenritec.recite.ui.learn.bean;

import java.io.Serializable;

public class ReadFollowWordBean implements Serializable {

    public int type;
    public String word;
    public String meaning_cn;//中文翻译
    public String example_sentence;
}
