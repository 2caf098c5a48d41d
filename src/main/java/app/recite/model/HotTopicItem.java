package app.recite.model;

import java.io.Serializable;

/**
 * A hot reading topic on the home page, shown by its picture.
 */
public class HotTopicItem implements Serializable {

    private String pic;

    /** Topic id and the link a click opens (both reported to analytics; link is the subject id). */
    private String id;

    private String link;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }
}
