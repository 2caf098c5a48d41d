/*
 * Serializable bean for one painting's collection progress. It holds the PaintingEntity being
 * collected, a count, a status code, a finish time and a per-fragment schedule list. Getters and
 * setters only pass fields through, with no checks.
 */
package com.zenritec.recite.ui.jigsaw.bean;

import com.google.gson.annotations.JsonAdapter;
import com.zenritec.recite.utils.json.LongTypeAdapter;

import java.io.Serializable;
import java.util.List;

public class PaintingCollectInfo implements Serializable {
    public int collected_pic_cnt;
    public PaintingEntity famous_pic_info;
    public int finish_collect_status;
    /**
     * The Gson JsonAdapter annotation makes LongTypeAdapter, rather than Gson's built-in long
     * handling, read and write this field.
     */
    @JsonAdapter(LongTypeAdapter.class)
    public long finish_collect_time;
    /**
     * A list of Integer, so single entries can be null, and the list itself is null when it is
     * never set.
     */
    public List<Integer> fragment_collect_schedule;

    public int getCollected_pic_cnt() {
        return this.collected_pic_cnt;
    }

    public PaintingEntity getFamous_pic_info() {
        return this.famous_pic_info;
    }

    public int getFinish_collect_status() {
        return this.finish_collect_status;
    }

    public long getFinish_collect_time() {
        return this.finish_collect_time;
    }

    public List<Integer> getFragment_collect_schedule() {
        return this.fragment_collect_schedule;
    }

    public void setCollected_pic_cnt(int collected_pic_cnt) {
        this.collected_pic_cnt = collected_pic_cnt;
    }

    public void setFamous_pic_info(PaintingEntity famous_pic_info) {
        this.famous_pic_info = famous_pic_info;
    }

    public void setFinish_collect_status(int finish_collect_status) {
        this.finish_collect_status = finish_collect_status;
    }

    public void setFinish_collect_time(long finish_collect_time) {
        this.finish_collect_time = finish_collect_time;
    }

    public void setFragment_collect_schedule(List<Integer> fragment_collect_schedule) {
        this.fragment_collect_schedule = fragment_collect_schedule;
    }
}
