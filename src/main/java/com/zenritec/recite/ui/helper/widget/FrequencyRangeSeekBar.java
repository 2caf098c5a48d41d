/*
 * Specializes VRangeSeekBar to Double values; each of the three standard view constructors passes
 * its arguments unchanged to the parent with no further setup.
 */
package com.zenritec.recite.ui.helper.widget;

import android.content.Context;
import android.util.AttributeSet;

public class FrequencyRangeSeekBar extends VRangeSeekBar<Double> {


    public FrequencyRangeSeekBar(Context context) throws IllegalArgumentException {
        super(context);
    }

    public FrequencyRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrequencyRangeSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
