/*
 * A non-header feed entry with view type 1, holding an id, cover, start and end times and a link.
 */
package app.home.feed;

public class BannerItem extends ListItem {

    public BannerItem(){
        setItemViewType(1);
    }

    public long id;

    public String cover;

    public long startTime;

    public long endTime;

    /**
     * 跳转地址
     */
    public String link;

    @Override
    public boolean isHeader() {
        return false;
    }
}
