/*
 * Serializable bean for a gallery summary. It holds two counts, the painting collection in
 * progress and the list of finished collections, each a PaintingCollectInfo. Fields are public and
 * unchecked, so the ints read 0 and the references read null until set.
 */
package com.zenritec.recite.ui.jigsaw.bean;

import java.io.Serializable;
import java.util.List;

public class GalleryInfo implements Serializable {
    public int collected_pic_cnt;
    public PaintingCollectInfo current_collect;
    public int famous_pic_total;
    /**
     * May be null or empty. The getter and setter pass the list through unchanged, so callers
     * share one instance.
     */
    public List<PaintingCollectInfo> finished_collect;

    public int getCollected_pic_cnt() {
        return this.collected_pic_cnt;
    }

    public PaintingCollectInfo getCurrent_collect() {
        return this.current_collect;
    }

    public int getFamous_pic_total() {
        return this.famous_pic_total;
    }

    public List<PaintingCollectInfo> getFinished_collect() {
        return this.finished_collect;
    }

    public void setCollected_pic_cnt(int collected_pic_cnt) {
        this.collected_pic_cnt = collected_pic_cnt;
    }

    public void setCurrent_collect(PaintingCollectInfo current_collect) {
        this.current_collect = current_collect;
    }

    public void setFamous_pic_total(int famous_pic_total) {
        this.famous_pic_total = famous_pic_total;
    }

    public void setFinished_collect(List<PaintingCollectInfo> finished_collect) {
        this.finished_collect = finished_collect;
    }
}
