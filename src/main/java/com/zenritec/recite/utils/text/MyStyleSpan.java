/*
 * Foreground color span that also keeps start and end offsets as plain fields; the Parcel
 * constructor restores only what ForegroundColorSpan reads, so start and end stay 0.
 */
package com.zenritec.recite.utils.text;

import android.os.Parcel;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

public class MyStyleSpan extends ForegroundColorSpan {
    public int start;
    public int end;
    /**
     * Constructor
     *  @param color the color of the substring
     */
    public MyStyleSpan(int color, int start, int end) {
        super(color);
        this.start=start;
        this.end=end;
    }

    public MyStyleSpan(@NonNull @NotNull Parcel src) {
        super(src);
    }
}
