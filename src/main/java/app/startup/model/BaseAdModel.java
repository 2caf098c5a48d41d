package app.startup.model;

import java.io.Serializable;
import java.util.List;

/**
 * The startup ads answer: the ads to show and the time (ms) until which the cached copy may be
 * used. Field names double as JSON keys.
 */
public class BaseAdModel implements Serializable {
    private List<AdResource> ads;
    private long valid_date;

    public List<AdResource> getAds() {
        return ads;
    }

    public long getValidDate() {
        return valid_date;
    }

    public void setAds(List<AdResource> ads) {
        this.ads = ads;
    }

    public void setValidDate(long validDate) {
        this.valid_date = validDate;
    }
}
