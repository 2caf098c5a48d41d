package app.recite.model;

import java.io.Serializable;

/**
 * One banner entry of the reading home page, kept in the page cache as read from the server.
 * A click goes to IntentRouter.open with link_type and link; the field names are the Gson keys
 * (as the video page's BannerBean).
 */
public class TopicItem implements Serializable {
    private long id;
    private String pic;
    private int link_type;
    private String link;

    public long getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public int getLinkType() {
        return link_type;
    }

    public String getLink() {
        return link;
    }
}
