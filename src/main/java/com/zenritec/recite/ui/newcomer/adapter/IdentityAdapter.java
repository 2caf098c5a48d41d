/*
 * Binds each ShowcaseItem to one row of the item_adapter_identity layout by filling one image and
 * two text views; the list contents and the click handling are supplied by whoever owns the
 * adapter.
 */
package com.zenritec.recite.ui.newcomer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenritec.recite.R;

import bookmenu.ShowcaseItem;

import org.jetbrains.annotations.NotNull;

public class IdentityAdapter extends BaseQuickAdapter<ShowcaseItem,BaseViewHolder> {

    public IdentityAdapter() {
        super(R.layout.item_adapter_identity);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, ShowcaseItem item) {
        ImageView img = baseViewHolder.getView(R.id.img);
        TextView tv_title = baseViewHolder.getView(R.id.tv_title);
        TextView tv_des = baseViewHolder.getView(R.id.tv_des);

        // The image is set from a drawable resource id held by the item, not loaded from a URL.
        img.setImageResource(item.getImgRes());
        tv_title.setText(item.getTitle());
        tv_des.setText(item.getDes());
    }
}
