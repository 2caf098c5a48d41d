/*
 * Binds each classification item to a category chip. The label is always set, and the item's own
 * selected flag decides whether the check image shows and which background and text colour the
 * chip uses. Selection lives on the items, so a change only shows once the row is bound again.
 */
package com.zenritec.recite.ui.soundread.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenritec.recite.R;

import app.article.ClassifyItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 文章标签列表
 */
public class ArticleLabelAdapter extends BaseQuickAdapter<ClassifyItem, BaseViewHolder> {

    public ArticleLabelAdapter(@Nullable List<ClassifyItem> data) {
        super(R.layout.layout_article_category_item, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ClassifyItem item) {
        TextView tvCategory = helper.getView(R.id.tv_category);
        ImageView ivSelected = helper.getView(R.id.iv_selected);
        tvCategory.setText(item.classifyLabel);

        // INVISIBLE rather than GONE keeps the check image's space reserved, so the chip does not
        // shift in size when its selection changes.
        if (item.selected) {
            ivSelected.setVisibility(View.VISIBLE);
            tvCategory.setBackgroundResource(R.drawable.bg_category_item_selected);
            tvCategory.setTextColor(getContext().getResources().getColor(R.color.app_color_blue));
        } else {
            ivSelected.setVisibility(View.INVISIBLE);
            tvCategory.setBackgroundResource(R.drawable.bg_category_item_normal);
            tvCategory.setTextColor(getContext().getResources().getColor(R.color.color_text_grey_lv1));
        }
    }
}
