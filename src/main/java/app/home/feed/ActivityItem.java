/*
 * Feed list item of view type 0 that carries a list of banner items. Because isHeader always
 * returns false, ListItem.getItemType reports 0 for it.
 */
package app.home.feed;

import com.zenritec.recite.ui.learn.bean.BannerItem;

import java.util.ArrayList;

/**
 * 活动列表项
 */
public class ActivityItem extends ListItem {
    private ArrayList<BannerItem> actList;

    public ActivityItem() {
        setItemViewType(0);
    }

    @Override
    public boolean isHeader() {
        return false;
    }

    public ArrayList<BannerItem> getActList() {
        return actList;
    }

    public void setActList(ArrayList<BannerItem> actList) {
        this.actList = actList;
    }
}
