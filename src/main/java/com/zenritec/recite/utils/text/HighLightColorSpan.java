package com.zenritec.recite.utils.text;

import android.text.style.ForegroundColorSpan;

/**
 * Foreground color span that also carries the start and end offsets given to its constructor. Only
 * the constructor sets them.
 */
public class HighLightColorSpan extends ForegroundColorSpan {
    public int start;
    public int end;
    /**
     * Constructor
     *
     * @param color the color of the substring
     */
    public HighLightColorSpan(int color,int start,int end) {
        super(color);
        this.start=start;
        this.end=end;
    }
}
