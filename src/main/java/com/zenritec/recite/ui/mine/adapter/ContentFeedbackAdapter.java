/*
 * Drives a two-level picker of feedback scopes shown with BaseQuickAdapter. loadScopes fills the
 * shared scopes list with the top-level ids for type 1, 2 or 3. loadSubScopes fills it with the
 * child ids of one top-level id and preselects the first child. Both loaders hand that list to the
 * adapter and redraw. selectPosition makes exactly one item selected, getSelectedIds reads the
 * selection back, and convert styles each row by its selected flag.
 */
package com.zenritec.recite.ui.mine.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenritec.recite.R;
import com.zenritec.recite.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ContentFeedbackAdapter extends BaseQuickAdapter<ContentFeedbackAdapter.ScopeItem, BaseViewHolder> {
    //第二组的默认id
    public static final int SECOND_GROUP_DEFAULT_ID = 2300;
    //第三组的默认id
    public static final int THIRD_GROUP_DEFAULT_ID = 3300;
    //第一组的默认id
    public static final int FIRST_GROUP_DEFAULT_ID = 1200;

    /**
     * Both loaders clear and refill this one list before passing it to the adapter, and the
     * selection methods read and change the items in it.
     */
    public List<ScopeItem> scopes = new ArrayList<>();

    public ContentFeedbackAdapter() {
        super(R.layout.item_content_feedback);
    }

    @Override
    public void convert(@NotNull BaseViewHolder viewHolder, ScopeItem item) {
        viewHolder.setText(R.id.scope_title, item.content);
        TextView titleView = viewHolder.findView(R.id.scope_title);
        // Colour, background and typeface are all set in both branches, because a reused holder
        // would otherwise keep the look of the row it showed before.
        if (item.selected) {
            titleView.setTextColor(ResourceUtils.getColor(R.color.color_6060e8));
            titleView.setBackgroundResource(R.drawable.bg_feedback_scope_selected);
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            titleView.setTextColor(ResourceUtils.getColor(R.color.feed_back_tag_text_color));
            titleView.setBackgroundResource(R.drawable.bg_feedback_scope_normal);
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    public void loadScopes(int type) {
        scopes.clear();
        // Every top-level item starts unselected; a type other than 1, 2 or 3 leaves the list
        // empty, so the adapter shows nothing.
        if (type == 1) {
            FeedbackItems.addFeedback(100, "", false, scopes);
            FeedbackItems.addFeedback(101, "", false, scopes);
            FeedbackItems.addFeedback(102, "", false, scopes);
        } else if (type == 2) {
            FeedbackItems.addFeedback(200, "", false, scopes);
            FeedbackItems.addFeedback(201, "", false, scopes);
            FeedbackItems.addFeedback(202, "", false, scopes);
            FeedbackItems.addFeedback(203, "", false, scopes);
        } else if (type == 3) {
            FeedbackItems.addFeedback(300, "", false, scopes);
            FeedbackItems.addFeedback(301, "", false, scopes);
            FeedbackItems.addFeedback(302, "", false, scopes);
            FeedbackItems.addFeedback(303, "", false, scopes);
        }
        setData$com_github_CymChad_brvah(scopes);
        notifyDataSetChanged();
    }



    /**
     * Child ids are built from the parent id: hundreds digit times 1000, plus the last two digits
     * times 100, plus an index. For example, 203 gives 2300 to 2304 and 101 gives 1100 to 1103.
     * The first child is always preselected, so the default constants 1200, 2300 and 3300 match
     * the first children of 102, 203 and 303. An unknown typeId leaves the list empty.
     */
    public void loadSubScopes(int typeId) {
        scopes.clear();
        if (typeId == 100) {
            FeedbackItems.addFeedback(1000, "", true, scopes);
            FeedbackItems.addFeedback(1001, "", false, scopes);
            FeedbackItems.addFeedback(1002, "", false, scopes);
            FeedbackItems.addFeedback(1003, "", false, scopes);
        } else if (typeId == 101) {
            FeedbackItems.addFeedback(1100, "", true, scopes);
            FeedbackItems.addFeedback(1101, "", false, scopes);
            FeedbackItems.addFeedback(1102, "", false, scopes);
            FeedbackItems.addFeedback(1103, "", false, scopes);
        } else if (typeId == 102) {
            FeedbackItems.addFeedback(1200, "", true, scopes);
        } else if (typeId == 200) {
            FeedbackItems.addFeedback(2000, "", true, scopes);
            FeedbackItems.addFeedback(2001, "", false, scopes);
            FeedbackItems.addFeedback(2002, "", false, scopes);
        } else if (typeId == 201) {
            FeedbackItems.addFeedback(2100, "", true, scopes);
            FeedbackItems.addFeedback(2101, "", false, scopes);
        } else if (typeId == 202) {
            FeedbackItems.addFeedback(2200, "", true, scopes);
            FeedbackItems.addFeedback(2201, "", false, scopes);
            FeedbackItems.addFeedback(2202, "", false, scopes);
            FeedbackItems.addFeedback(2203, "", false, scopes);
        } else if (typeId == 203) {
            FeedbackItems.addFeedback(2300, "", true, scopes);
            FeedbackItems.addFeedback(2301, "", false, scopes);
            FeedbackItems.addFeedback(2302, "", false, scopes);
            FeedbackItems.addFeedback(2303, "", false, scopes);
            FeedbackItems.addFeedback(2304, "", false, scopes);
        } else if (typeId == 300) {
            FeedbackItems.addFeedback(3000, "", true, scopes);
            FeedbackItems.addFeedback(3001, "", false, scopes);
            FeedbackItems.addFeedback(3002, "", false, scopes);
        } else if (typeId == 301) {
            FeedbackItems.addFeedback(3100, "", true, scopes);
            FeedbackItems.addFeedback(3101, "", false, scopes);
        } else if (typeId == 302) {
            FeedbackItems.addFeedback(3200, "", true, scopes);
            FeedbackItems.addFeedback(3201, "", false, scopes);
            FeedbackItems.addFeedback(3202, "", false, scopes);
            FeedbackItems.addFeedback(3203, "", false, scopes);
        } else if (typeId == 303) {
            FeedbackItems.addFeedback(3300, "", true, scopes);
            FeedbackItems.addFeedback(3301, "", false, scopes);
            FeedbackItems.addFeedback(3302, "", false, scopes);
            FeedbackItems.addFeedback(3303, "", false, scopes);
            FeedbackItems.addFeedback(3304, "", false, scopes);
        }
        setData$com_github_CymChad_brvah(scopes);
        notifyDataSetChanged();
    }

    public List<Integer> getSelectedIds() {
        List<Integer> result = new ArrayList<>();
        // scopes is public and not final, so it can be replaced with null from outside, and this
        // check guards against that.
        if(scopes!=null){
            for (ScopeItem item : scopes) {
                if (item.selected) {
                    // Ids come back in list order. After the loaders or selectPosition, at most
                    // one item is selected, so the result has zero or one entry; after
                    // loadSubScopes on 203 it is [2300].
                    result.add(item.id);
                }
            }
        }
        return result;
    }

    public void selectPosition(int position) {
        // Negative positions, and positions at or past the end (for example 4 in a four-item
        // list), return without changing the current selection or redrawing.
        if (position < 0) {
            return;
        }
        if(scopes!=null&&scopes.size()>position){
            // Clearing every other item makes the list single-choice.
            for (int i = 0; i < scopes.size(); i++) {
                ScopeItem item = scopes.get(i);
                if (position == i) {
                    item.selected = true;
                } else {
                    item.selected = false;
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * id, content and selected are public and mutable; the selection methods change selected
     * directly in place.
     */
    public static class ScopeItem {
        public int id;
        public String content;
        public boolean selected;

        public ScopeItem(int id, String content, boolean selected) {
            this.id = id;
            this.content = content;
            this.selected = selected;
        }
    }
}
