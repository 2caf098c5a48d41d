/*
 * Base for feed list items. getItemType returns JSectionEntity's own type for header items and
 * otherwise itemViewType, which ActivityItem (0) and ReviewPlanItem (4) set in their constructors.
 */
package app.home.feed;

import com.chad.library.adapter.base.entity.JSectionEntity;

/**
 * 列表项基类
 */
public abstract class ListItem extends JSectionEntity {
    private int itemViewType;

    @Override
    public int getItemType() {
        if (isHeader()) {
            return super.getItemType();
        }
        return getItemViewType();
    }

    public int getItemViewType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }
}
