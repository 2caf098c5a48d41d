/*
 * Serializable record of one video dubbing: a numeric id, a separate string dubbing id, the
 * dubbing URL, vertical and horizontal cover images, the word it belongs to, and an upload time.
 * Field names keep snake_case, and each getter and setter mirrors its field name.
 */
package app.learn.model;

import java.io.Serializable;

public class VideoDubbing implements Serializable {

    /**
     * id is a long while dubbing_id is a string; the two are separate values, and neither is
     * derived from the other here.
     */
    private long id;
    private String dubbing_url;// 配音url
    private String cover_vertical;// 纵向封面
    private String cover_horizontal;// 横向封面
    private String word;// 单词
    private String dubbing_id;// 配音唯一id
    /**
     * Stored as a raw long, with no unit conversion or formatting in this class.
     */
    private long upload_time;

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
