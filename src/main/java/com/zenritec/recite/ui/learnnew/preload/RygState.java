package com.zenritec.recite.ui.learnnew.preload;

/**
 * Counts of due words by memory score band (red below 60, yellow below 80, green from 80), stored
 * as JSON by PreloadUtil.recordRygStatus.
 */
public class RygState {
    public int red;
    public int yellow;
    public int green;

    public int getRed() {
        return red;
    }

    public void setRed(int red) {
        this.red = red;
    }

    public int getYellow() {
        return yellow;
    }

    public void setYellow(int yellow) {
        this.yellow = yellow;
    }

    public int getGreen() {
        return green;
    }

    public void setGreen(int green) {
        this.green = green;
    }
}
