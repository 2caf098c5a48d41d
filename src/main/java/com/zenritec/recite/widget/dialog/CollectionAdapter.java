/*
 * Shows each CollectBook as a row with its name and, when the book asks for it, a collected or
 * uncollected icon. Two flags are set from outside before rows are bound. They pick the text
 * colour and the uncollected icon for a forced-dark or a light style.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ResourceUtils;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import app.collect.CollectBook;

import java.util.List;

/**
 * 收藏夹选择适配器
 */
public final class CollectionAdapter extends BGARecyclerViewAdapter<CollectBook> {
    /**
     * 设置强制暗黑模式。
     */
    private boolean forceDark = false;
    /**
     * 设置不使用暗黑模式。
     */
    private boolean noDarkMode = false;

    /**
     * Every row uses item_collection, which must contain tv_title and img_collect for fillData.
     */
    public CollectionAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_collection);
    }

    /**
     * When both flags are true the noDarkMode colour wins because it is applied second, and the
     * same order decides the uncollected icon. With neither flag set the text colour is not
     * touched.
     */
    @Override
    public void fillData(BGAViewHolderHelper viewHelper, int position, CollectBook collectBook) {
        TextView textView = viewHelper.getTextView(R.id.tv_title);
        ImageView ivCollect = viewHelper.getImageView(R.id.img_collect);
        textView.setText(collectBook.word_list_name);
        if (forceDark) {
            textView.setTextColor(ResourceUtils.getColor(R.color.color_F2F3F9));
        }
        if (noDarkMode) {
            textView.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main_light));
        }
        // Rows whose book has isShowCollected false hide the icon entirely; a collected book gets
        // the same icon in every style.
        if (collectBook.isShowCollected()) {
            ivCollect.setVisibility(View.VISIBLE);
            if (collectBook.isCollected()) {
                ivCollect.setImageResource(R.drawable.word_store_detail_collected);
            } else {
                if (forceDark){
                    ivCollect.setImageResource(R.drawable.word_store_detail_uncollect);
                }else {
                    ivCollect.setImageResource(R.drawable.word_store_detail_uncollected_gray);
                }
                if (noDarkMode) {
                    ivCollect.setImageResource(R.drawable.word_store_detail_uncollected_light);
                }
            }
        } else {
            ivCollect.setVisibility(View.GONE);
        }
    }

    public void appendModel(CollectBook collectBook) {
        addLastItem(collectBook);
    }

    /**
     * The setters do not refresh the list, so only rows bound after the call use the new value.
     */
    public void setForceDark(boolean forceDark) {
        this.forceDark = forceDark;
    }

    public void setNoDarkMode(boolean noDarkMode) {
        this.noDarkMode = noDarkMode;
    }

    @Override
    public void addLastItem(CollectBook collectBook) {
        super.addLastItem(collectBook);
    }

    @Override
    public void setData(List<CollectBook> data) {
        super.setData(data);
    }
}
