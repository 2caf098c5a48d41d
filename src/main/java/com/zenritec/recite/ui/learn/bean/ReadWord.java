/*
 * A Serializable holder of public fields: a word, its meaning_cn text, a type and readContent.
 */
package com.zenritec.recite.ui.learn.bean;

import java.io.Serializable;

public class ReadWord implements Serializable {

    public String meaning_cn;
    public String word;
    public int type;
    public String readContent;
}
