/*
 * Holds one original-audio sentence as two strings with plain accessors. It is Serializable so
 * lists of it can travel inside the Serializable word summary, which keeps them as its originals.
 */
package com.zenritec.recite.ui.video.learn.bean;

import java.io.Serializable;

/**
 * 原声例句
 */
public class SummaryOriginalSentence implements Serializable {

    /**
     * en
     */
    public String original_context;

    /**
     * cn
     */
    public String original_suffix;

    public String getOriginal_context() {
        return original_context;
    }

    public String getOriginal_suffix() {
        return original_suffix;
    }

    public void setOriginal_context(String original_context) {
        this.original_context = original_context;
    }

    public void setOriginal_suffix(String original_suffix) {
        this.original_suffix = original_suffix;
    }
}
