package com.zenritec.recite.utils.text;

import android.text.style.ForegroundColorSpan;

/**
 * Color span that WMTextListener.highlightSpan adds while a clickable span is pressed.
 */
public class TouchForegroundColorSpan extends ForegroundColorSpan {

    /**
     * Constructor
     *
     * @param color the color of the substring
     */
    public TouchForegroundColorSpan(int color) {
        super(color);
    }
}
