/*
 * Shows first-level menu names as selectable tabs and implements WordListCallback so that
 * selection and label data can be pushed in from outside. onPositionSelected stores the index and
 * rebinds every row so that exactly one tab shows as selected. showWords stores a MenuInfo list
 * that is used at bind time to place an icon label on matching tabs, with offset correcting for a
 * list that does not begin with the "我的" entry.
 */
package com.zenritec.recite.ui.learn.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.bean.MenuInfo;
import com.zenritec.recite.widget.SourceTabView;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

import app.learn.callback.WordListCallback;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import java.util.List;

public class MenuListAdapter extends BGARecyclerViewAdapter<String> implements WordListCallback {

    //列表选中或显示的位置
    public int selectedIndex = 0;
    public List<MenuInfo> wordBookLabels;
    public int offset;


    public MenuListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_menu);
    }

    @Override
    public void onPositionSelected(int position) {
        selectedIndex = position;
        notifyDataSetChanged();
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, String model) {
        SourceTabView view = helper.getView(R.id.source_tab_view);
        SimpleDraweeView label = helper.getView(R.id.iv_source_label);
        if (model != null) {
            view.setText(model);
        }
        View view1 = helper.getView(R.id.divider);
        // The divider is visible only on the last row.
        if (position != mData.size() - 1) {
            view1.setVisibility(View.GONE);
        } else {
            view1.setVisibility(View.VISIBLE);
        }
        view.setTabSelected(selectedIndex == position);

        //偏移量1  只针对我的情况
        if (position == 0 && !"我的".equals(model)) {
            offset = 1;
        }

        if (wordBookLabels != null) {
            // The first matching MenuInfo shows its icon and ends the bind. Each non-matching
            // entry hides the label, so when nothing matches the label stays hidden.
            for (MenuInfo info : wordBookLabels) {
                if (info.getMenu1Index() - offset == position) {
                    label.setVisibility(View.VISIBLE);
                    label.setImageURI(info.getIcon());
                    return;
                } else {
                    label.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getSelectedPosition() {
        return selectedIndex;
    }

    @Override
    public void showWords(List<MenuInfo> wordBookLabels) {
        // Only the reference is stored; labels update on the next bind.
        this.wordBookLabels=wordBookLabels;
    }
}
