/*
 * Foreground color span carrying an extra public innate flag, which stays false unless the
 * two-argument constructor sets it.
 */
package com.zenritec.recite.utils.text;

import android.text.style.ForegroundColorSpan;

public class InnateForegroundColorSpan extends ForegroundColorSpan {

    public boolean innate;
    /**
     * Constructor
     *
     * @param color the color of the substring
     */
    public InnateForegroundColorSpan(int color) {
        super(color);
    }

    public InnateForegroundColorSpan(int color,boolean innate) {
        super(color);
        this.innate=innate;
    }
}
