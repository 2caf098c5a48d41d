/*
 * Serializable holder for one reader page: its text, start and end bounds, and a page number, all
 * filled through setters.
 */
package com.zenritec.recite.widget.reader;

import android.text.TextUtils;

import java.io.Serializable;

public class PageInfo implements Serializable {

    private int start;

    private int end;

    private String text;

    private int pageNum;

    public final int getStart() {
        return this.start;
    }

    public final void setStart(int start) {
        this.start = start;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final int getEnd() {
        return this.end;
    }

    public final void setEnd(int end) {
        this.end = end;
    }

    /**
     * Never returns null: a null or empty text comes back as "", so callers such as the adapter's
     * word loader always get a string.
     */
    public final String getText() {
        String value = this.text;
        if (!TextUtils.isEmpty(value)) {
            return value;
        } else {
            return "";
        }
    }

    public final void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
