/*
 * Wraps a list of PicOrderItem, and getPics returns the stored list itself, which may be null.
 */
package app.recite.model;

import java.io.Serializable;
import java.util.List;

public class PicContainer implements Serializable {

    private List<PicOrderItem> pics;

    public List<PicOrderItem> getPics() {
        return pics;
    }

    public void setPics(List<PicOrderItem> pics) {
        this.pics = pics;
    }
}
