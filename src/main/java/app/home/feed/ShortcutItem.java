/*
 * A non-header feed entry whose view type is fixed at 2.
 */
package app.home.feed;

public class ShortcutItem extends ListItem {

    public ShortcutItem(){
        setItemViewType(2);
    }

    @Override
    public boolean isHeader() {
        return false;
    }
}
