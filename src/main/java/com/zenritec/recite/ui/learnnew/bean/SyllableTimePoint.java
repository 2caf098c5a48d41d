package com.zenritec.recite.ui.learnnew.bean;

import java.io.Serializable;

/**
 * Syllable timing points of a word video, in milliseconds: captions start at startTs, pause after
 * syllableMiddleTs and stop after endTs. A fresh instance holds the default timing, kept for any
 * value the JSON omits.
 */
public class SyllableTimePoint implements Serializable {

    //音标开始时间点
    public long startTs = 500;

    //音标中间点时间
    public long syllableMiddleTs = 1667;

    //音标的结束时间点
    public long endTs = 3334;

    @Override
    public String toString() {
        return "SyllableTimePoint{" +
                "startTs=" + startTs +
                ", syllableMiddleTs=" + syllableMiddleTs +
                ", endTs=" + endTs +
                '}';
    }
}
