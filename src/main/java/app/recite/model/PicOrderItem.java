/*
 * Image entry that holds a light URL, a dark URL and a numeric order, and also acts as its own
 * comparator.
 */
package app.recite.model;

import java.io.Serializable;
import java.util.Comparator;

public class PicOrderItem implements Serializable, Comparator<PicOrderItem> {

    private String url;
    private String url_dark;
    private long order;

    /**
     * Sorts ascending by order and places a null first argument before the other; the fields of
     * the instance doing the comparing are not used. Example: orders 3 and 1 give a positive
     * result, so 1 sorts first.
     */
    @Override
    public int compare(PicOrderItem o1, PicOrderItem o2) {
        if (o1 == null) {
            return -1;
        }
        if (o2 == null) {
            return 1;
        }
        return Long.compare(o1.order, o2.order);
    }


    public long getOrder() {
        return order;
    }

    public String getUrl() {
        return url;
    }

    public String getUrl_dark() {
        return url_dark;
    }


    public void setOrder(long order) {
        this.order = order;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrl_dark(String url_dark) {
        this.url_dark = url_dark;
    }
}
