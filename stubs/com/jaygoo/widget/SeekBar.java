// Stand-in for RangeSeekBar (Jay-Goo; not served by the registry; the app's copy is customized): only what this app calls.
package com.jaygoo.widget;

/** One thumb of a RangeSeekBar. */
public class SeekBar {
    float progress;
    final int thumbSize;

    SeekBar(int thumbSize) {
        this.thumbSize = thumbSize;
    }

    public float getProgress() {
        return progress;
    }

    public int getThumbWidth() {
        return thumbSize;
    }

    public int getThumbHeight() {
        return thumbSize;
    }
}
