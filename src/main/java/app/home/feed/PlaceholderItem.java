/*
 * A non-header feed entry whose view type is fixed at 3.
 */
package app.home.feed;

public class PlaceholderItem extends ListItem {

    public PlaceholderItem(){
        setItemViewType(3);
    }

    @Override
    public boolean isHeader() {
        return false;
    }
}
