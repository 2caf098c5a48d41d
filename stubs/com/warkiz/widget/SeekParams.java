// Stand-in for IndicatorSeekBar (warkiz; not served by the registry): only what this app calls.
package com.warkiz.widget;

/** State of the seek bar reported while seeking. */
public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public int thumbPosition;
    public String tickText;
    public boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
