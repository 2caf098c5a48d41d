/*
 * Gson-read time points for a syllable, stored as longs through LongTypeAdapter. Absent JSON keys
 * keep the values 500, 1667 and 3334.
 */
package com.zenritec.recite.ui.learnnew.bean;

import com.google.gson.annotations.JsonAdapter;
import com.zenritec.recite.utils.json.LongTypeAdapter;

import java.io.Serializable;

public class TimePoint implements Serializable {

    //音标开始时间点
    @JsonAdapter(LongTypeAdapter.class)
    public long start_ts = 500;

    //音标中间点时间
    @JsonAdapter(LongTypeAdapter.class)
    public long syllable_middle_ts = 1667;

    //音标的结束时间点
    @JsonAdapter(LongTypeAdapter.class)
    public long end_ts = 3334;

}
