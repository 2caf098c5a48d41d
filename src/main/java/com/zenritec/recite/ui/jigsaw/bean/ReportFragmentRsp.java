/*
 * Serializable bean for a fragment-report reply. It holds a collected count, a PaintingEntity, a
 * finish time converted through LongTypeAdapter, and a day count.
 */
package com.zenritec.recite.ui.jigsaw.bean;

import com.google.gson.annotations.JsonAdapter;
import com.zenritec.recite.utils.json.LongTypeAdapter;

import java.io.Serializable;

public class ReportFragmentRsp implements Serializable {
    /**
     * Static and not final, so it belongs to the class rather than to any one reply. Neither Java
     * serialization nor Gson's default settings write or read it, and any code can reassign the
     * value 93.
     */
    public static int CODE_FINISH_COLLECT_DAY = 93;
    public int collected_pic_cnt;
    public PaintingEntity famous_pics;
    @JsonAdapter(LongTypeAdapter.class)
    public long finish_collect_time;
    public int learn_days;

    public int getCollected_pic_cnt() {
        return this.collected_pic_cnt;
    }

    public PaintingEntity getFamous_pics() {
        return this.famous_pics;
    }

    public long getFinish_collect_time() {
        return this.finish_collect_time;
    }

    public int getLearn_days() {
        return this.learn_days;
    }

    public void setCollected_pic_cnt(int collected_pic_cnt) {
        this.collected_pic_cnt = collected_pic_cnt;
    }

    public void setFamous_pics(PaintingEntity famous_pics) {
        this.famous_pics = famous_pics;
    }

    public void setFinish_collect_time(long finish_collect_time) {
        this.finish_collect_time = finish_collect_time;
    }

    public void setLearn_days(int learn_days) {
        this.learn_days = learn_days;
    }
}
