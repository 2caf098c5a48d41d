/*
 * Shows third-level menu names as selectable tabs and implements WordListCallback so that
 * selection and label data can be pushed in from outside. onPositionSelected stores the index and
 * rebinds every row. The MenuInfo list from showWords places an icon label on the tab whose
 * position equals menuId minus one.
 */
package com.zenritec.recite.ui.learn.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.bean.MenuInfo;
import com.zenritec.recite.widget.SourceTabViewLV3;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

import app.learn.callback.WordListCallback;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import java.util.List;

public class MenuListAdapterLevel3 extends BGARecyclerViewAdapter<String> implements WordListCallback {
    //列表选中或显示的位置
    public int selectedIndex = 0;
    public List<MenuInfo> wordBookLabels;

    public MenuListAdapterLevel3(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_menu_lv3);
    }

    @Override
    public void onPositionSelected(int position) {
        selectedIndex = position;
        notifyDataSetChanged();
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, String model) {
        SourceTabViewLV3 view = helper.getView(R.id.source_tab_view);
        SimpleDraweeView label = helper.getView(R.id.iv_source_label);
        if (model != null) {
            view.setText(model);
        }
        View leftDivider = helper.getView(R.id.dividerL);
        View rightDivider = helper.getView(R.id.dividerR);
        // The right divider is shown on every row and the left divider only on the first, so the
        // row of tabs has dividers on both outer edges and between tabs.
        rightDivider.setVisibility(View.VISIBLE);
        if (position == 0) {
            leftDivider.setVisibility(View.VISIBLE);
        } else {
            leftDivider.setVisibility(View.GONE);
        }

        view.setTabSelected(selectedIndex == position);

        if (wordBookLabels != null) {
            for (MenuInfo info : wordBookLabels) {
                // menuId is one-based, so menuId 1 labels position 0. The first match shows its
                // icon and returns; each non-match hides the label.
                if ((info.getMenuId() - 1) == position) {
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
        this.wordBookLabels=wordBookLabels;
    }
}
