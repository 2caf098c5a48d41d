/*
 * Holds one example sentence as a Chinese and an English string with plain accessors; it is
 * Serializable so it can sit in the word summary's examples list.
 */
package com.zenritec.recite.ui.video.learn.bean;

import java.io.Serializable;

/**
 * 例句
 */
public class SummaryExample implements Serializable {

    public String example_cn;

    public String example_en;

    public String getExample_cn() {
        return example_cn;
    }

    public String getExample_en() {
        return example_en;
    }

    public void setExample_cn(String example_cn) {
        this.example_cn = example_cn;
    }

    public void setExample_en(String example_en) {
        this.example_en = example_en;
    }
}
