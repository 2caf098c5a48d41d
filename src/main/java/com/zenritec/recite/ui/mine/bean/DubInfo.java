/*
 * Plain serializable record of one dubbing entry: horizontal and vertical cover strings, a string
 * dubbing id and its URL, a numeric id, an upload time and a word. The fields are public and also
 * reachable through getters and setters that keep the snake_case names as they stand. Nothing is
 * validated, so every reference field may be null.
 */
package com.zenritec.recite.ui.mine.bean;

import java.io.Serializable;

public class DubInfo implements Serializable {
    public String cover_horizontal;
    public String cover_vertical;
    public String dubbing_id;
    public String dubbing_url;
    /**
     * Numeric id kept separately from the string dubbing_id; the class does not link or check the
     * two.
     */
    public long   id;
    /**
     * Stored as a raw long; this class neither converts nor checks its unit.
     */
    public long   upload_time;
    public String word;

    public String getCover_horizontal() {
        return cover_horizontal;
    }

    public String getCover_vertical() {
        return cover_vertical;
    }

    public String getDubbing_id() {
        return dubbing_id;
    }

    public String getDubbing_url() {
        return dubbing_url;
    }

    public long getId() {
        return id;
    }

    public long getUpload_time() {
        return upload_time;
    }

    public String getWord() {
        return word;
    }

    public void setCover_horizontal(String cover_horizontal) {
        this.cover_horizontal = cover_horizontal;
    }

    public void setCover_vertical(String cover_vertical) {
        this.cover_vertical = cover_vertical;
    }

    public void setDubbing_id(String dubbing_id) {
        this.dubbing_id = dubbing_id;
    }

    public void setDubbing_url(String dubbing_url) {
        this.dubbing_url = dubbing_url;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUpload_time(long upload_time) {
        this.upload_time = upload_time;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
