/*
 * Feeds an ExpandableListView from two parallel lists: titles.get(i) heads the group whose words
 * are contents.get(i). Group and word rows share one layout whose root is a TextView. Each word
 * row gets a click handler that measures the row on screen, picks the side for a card, and passes
 * word, side and rectangle to the listener.
 */
package com.zenritec.recite.ui.learn.detail.adapter;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.text.WMTextListener;
import com.torlalin.enviornment.utils.ScreenUtils;

import java.util.List;

/**
 * Related-word groups of the learn word card (synonyms, antonyms, similar form, similar sound): one
 * title row per group, one row per word. Tapping a word reports it with its on-screen rectangle.
 */
public class WordGroupAdapter extends BaseExpandableListAdapter {

    public interface OnWordClickListener {
        void onWordClick(View view, CharSequence word, int tipArrowDirection, Rect wordRect);
    }

    /**
     * Must have an entry for each title, none null, or getChildrenCount and getChildView throw.
     */
    public List<String> titles;
    public List<List<String>> contents;
    public OnWordClickListener listener;

    public WordGroupAdapter(List<String> titles, List<List<String>> contents, OnWordClickListener listener) {
        this.titles = titles;
        this.contents = contents;
        this.listener = listener;
    }

    @Override
    public int getGroupCount() {
        // Null titles mean no groups, so contents is never read.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return contents.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return titles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return contents.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions; hasStableIds says they do not follow data changes.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused as is and only its text changes, so the row layout must have a
        // TextView root.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.word_group_item, parent, false));
        view.setText(titles.get(groupPosition));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.word_group_item, parent, false));
        final String word = contents.get(groupPosition).get(childPosition);
        view.setText(word);
        // Set on every bind, replacing the recycled row's listener, so a tap always reports the
        // word shown now.
        view.setOnClickListener(v -> {
            if (listener != null) {
                Rect rect = new Rect();
                // The rectangle is in screen coordinates, which is what the half-screen test below
                // compares against.
                v.getGlobalVisibleRect(rect);
                // The same rule as WMTextListener: a word in the lower half gets the card above it.
                int area = rect.centerY() << 1 > ScreenUtils.getScreenHeight() ? WMTextListener.Area.TOP : WMTextListener.Area.BOTTOM;
                listener.onWordClick(v, word, area, rect);
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Word rows are selectable, so the list also treats them as clickable children.
        return true;
    }
}
