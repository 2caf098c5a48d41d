/*
 * Feeds an expandable list with groups of web entries: each CategoryGroup is a header, and the
 * list at the same index in children holds its WebInfo rows. Recommend groups use a title-only row
 * and other groups use a history row with a time and a more button, so getChildType and
 * getChildTypeCount let the list recycle each layout separately. Taps on a row or its more button
 * go to one ItemClickListener with the group and child positions. setData replaces both lists and
 * refreshes, and the two lists must stay index-aligned. With hideGroups set, every header becomes
 * an empty view.
 */
package app.ui.urls;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.db.cache.WebInfo;
import app.learn3.CategoryGroup;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.TimeUtils;

import java.util.List;

public class UrlListAdapter extends BaseExpandableListAdapter {

    /**
     * Values returned by getChildType; they must stay between 0 and getChildTypeCount() - 1 for
     * the list's view recycling to work.
     */
    public static final int TYPE_RECOMMEND = 0;
    public static final int TYPE_HISTORY = 1;

    public interface ItemClickListener {
        void onItemClick(View view, int groupPosition, int childPosition);
    }

    /**
     * Caches a history row's child views in the row's tag so a recycled row skips findViewById.
     */
    public static class HistoryHolder {
        public TextView title;
        public TextView time;
        public ImageView typeIcon;
        public View root;
        public ImageView moreButton;

        public HistoryHolder(@NonNull View view) {
            title = view.findViewById(R.id.tv_web_name);
            time = view.findViewById(R.id.tv_create_time);
            root = view.findViewById(R.id.item_root);
            moreButton = view.findViewById(R.id.img_more);
            typeIcon = view.findViewById(R.id.iv_type);
        }
    }

    /**
     * Same caching for the recommend row, which has only a title and a root.
     */
    public static class RecommendHolder {
        public TextView title;
        public View root;

        public RecommendHolder(@NonNull View view) {
            title = view.findViewById(R.id.tv_web_name);
            root = view.findViewById(R.id.item_root);
        }
    }

    public static class GroupHolder {
        public TextView title;

        public GroupHolder(@NonNull View view) {
            title = view.findViewById(R.id.tv_group_title);
        }
    }

    /**
     * groups.get(i) is the header for children.get(i); both stay null until setData is called.
     */
    public List<CategoryGroup> groups;
    public List<List<WebInfo>> children;
    public ItemClickListener itemClickListener;
    public boolean hideGroups;

    public void setData(List<CategoryGroup> groups, List<List<WebInfo>> children) {
        this.groups = groups;
        this.children = children;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // A null group list counts as zero groups, so the list shows nothing until setData runs.
        return groups != null ? groups.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null outer list and a null entry for this group both count as no children.
        if (children == null || children.get(groupPosition) == null) {
            return 0;
        }
        return children.get(groupPosition).size();
    }

    @Override
    public CategoryGroup getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public WebInfo getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so an id follows the position, not
        // the entry.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The bare View carries no holder tag, which is why the check below also tests the tag's
        // type before reusing a view.
        if (hideGroups) {
            return new View(parent.getContext());
        }
        GroupHolder holder;
        // New views, and recycled views without a holder, are inflated and tagged with a holder;
        // other recycled views carry their holder in the tag.
        if (convertView == null || !(convertView.getTag() instanceof GroupHolder)) {
            convertView = View.inflate(parent.getContext(),
                    R.layout.layout_item_helper_url_list_group, null);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        String title = groups.get(groupPosition).getGroupName();
        holder.title.setText(title);

        return convertView;
    }


    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // Depends only on the group, so every child of a recommend group shares one layout.
        if (groups.get(groupPosition).isRecommend()) {
            return TYPE_RECOMMEND;
        }
        return TYPE_HISTORY;
    }

    @Override
    public int getChildTypeCount() {
        return 2;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        int type = getChildType(groupPosition, childPosition);
        if (type == TYPE_HISTORY) {
            HistoryHolder holder;
            // The list hands back only a convertView of the same child type, so its tag here is
            // always a HistoryHolder.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(),
                        R.layout.layout_item_helper_url_list_history, null);
                holder = new HistoryHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (HistoryHolder) convertView.getTag();
            }

            WebInfo info = children.get(groupPosition).get(childPosition);
            holder.title.setText(info.getWebName());
            holder.time.setText(TimeUtils.formatDateHourMinute(info.getCreateTime()));
            // Set on every bind so a reused row never keeps an earlier visibility.
            holder.moreButton.setVisibility(View.VISIBLE);

            // Listeners are set again on each bind so a recycled row reports its current
            // positions, not those of the row it was first built for.
            holder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, groupPosition, childPosition);
                    }
                }
            });
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, groupPosition, childPosition);
                    }
                }
            });
        } else {
            RecommendHolder holder;
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(),
                        R.layout.layout_item_helper_url_list_recommend, null);
                holder = new RecommendHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (RecommendHolder) convertView.getTag();
            }

            WebInfo info = children.get(groupPosition).get(childPosition);
            holder.title.setText(info.getWebName());

            // Recommend rows have only the root click; this holder has no more button.
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, groupPosition, childPosition);
                    }
                }
            });
        }
        return convertView;
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Takes effect on the next getGroupView call; it does not call notifyDataSetChanged itself.
     */
    public void setHideGroups(boolean hideGroups) {
        this.hideGroups = hideGroups;
    }
}
