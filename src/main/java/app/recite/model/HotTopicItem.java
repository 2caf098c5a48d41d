package app.recite.model;

import java.io.Serializable;

/**
 * A hot reading topic on the home page, shown by its picture.
 */
public class HotTopicItem implements Serializable {

    private String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
