/*
 * Holds one static seek-by-percent entry point taking a listener, a point seek bar and a percent.
 */
package com.zenritec.recite.widget.video;

public final class PlayerSeekBarHelper {

    public static void onSeekPercent(PWPointSeekBar.OnSeekBarChangeListener listener, PWPointSeekBar seekBar, int percent) {
    }
}
