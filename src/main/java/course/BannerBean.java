package course;

import java.io.Serializable;

/**
 * One banner of a video category page: its picture and where a click leads (link_type and link go
 * to IntentRouter.open). The field names are also the Gson keys.
 */
public class BannerBean implements Serializable {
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

    public int getLink_type() {
        return link_type;
    }

    public String getLink() {
        return link;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setLink_type(int link_type) {
        this.link_type = link_type;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
