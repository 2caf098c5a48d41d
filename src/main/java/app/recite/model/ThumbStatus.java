/*
 * A plain serializable holder of two ints; thumbAlready is kept as an int rather than a boolean,
 * and no code here limits either value.
 */
package app.recite.model;

import java.io.Serializable;

/**
 * 点赞数和用户是否点赞过
 */
public class ThumbStatus implements Serializable {

    private int thumbCnt;
    private int thumbAlready;

    public int getThumbAlready() {
        return this.thumbAlready;
    }

    public int getThumbCnt() {
        return thumbCnt;
    }

    public void setThumbAlready(int thumbAlready) {
        this.thumbAlready = thumbAlready;
    }

    public void setThumbCnt(int thumbCnt) {
        this.thumbCnt = thumbCnt;
    }
}
