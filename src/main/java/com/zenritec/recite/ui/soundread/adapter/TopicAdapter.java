/*
 * Binds hot topic items with the layout_item_hottopic layout. It loads each item's picture into
 * the image view and registers the root as a child-click target. The image's right margin is
 * chosen from the item's distance to the end of the list.
 */
package com.zenritec.recite.ui.soundread.adapter;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;
import com.torlalin.enviornment.utils.ScreenUtils;

import app.recite.model.HotTopicItem;

import com.pwrd.baseadapter.BGAViewHolderHelper;
import com.torlalin.enviornment.utils.ScreenUtils2;

/**
 * 热门话题列表
 */
public class TopicAdapter extends BGARecyclerViewAdapter<HotTopicItem> {

    public TopicAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.layout_item_hottopic);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, HotTopicItem model) {
        helper.setItemChildClickListener(R.id.root);
        TextView tvText = (TextView) helper.getView(R.id.tv_title);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) helper.getView(R.id.img);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) simpleDraweeView.getLayoutParams();

        // With an even count the last two positions get a 20dp right margin; with an odd count
        // only the last one does, and all others get 9dp. Example: 6 items give positions 4 and 5
        // 20dp, while 5 items give only position 4 20dp. The margin is set on every bind because
        // views are reused.
        if (getItemCount() % 2 == 0) {
            if (position == getItemCount() - 1 || position == getItemCount() - 2) {
                layoutParams.rightMargin = ScreenUtils2.dp2px(20.0F);
            } else {
                layoutParams.rightMargin = ScreenUtils2.dp2px(9.0F);
            }
        } else {
            if (position == getItemCount() - 1) {
                layoutParams.rightMargin = ScreenUtils2.dp2px(20.0F);
            } else {
                layoutParams.rightMargin = ScreenUtils2.dp2px(9.0F);
            }
        }
        simpleDraweeView.setImageURI(model.getPic());
    }
}
