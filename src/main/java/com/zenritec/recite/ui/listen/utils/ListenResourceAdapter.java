/*
 * Fills each row of item_select_resource from a BookDetailBean with the name, the formatted word
 * count, the description and a cover image. The learn child of each row is made clickable through
 * the adapter's child click listener.
 */
package com.zenritec.recite.ui.listen.utils;

import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.bean.BookDetailBean;
import com.zenritec.recite.utils.WordUtils;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

import com.pwrd.baseadapter.BGAViewHolderHelper;

/**
 * 听力选择词典的适配器
 */
public class ListenResourceAdapter extends BGARecyclerViewAdapter<BookDetailBean> {

    public ListenResourceAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_select_resource);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, BookDetailBean model) {
        helper.setText(R.id.name, model.name);
        helper.setText(R.id.count, helper.getConvertView().getContext().getString(R.string.word_count_n, model.wordCount));
        helper.setText(R.id.tv_word, model.description);

        SimpleDraweeView icon = (SimpleDraweeView) helper.getConvertView().findViewById(R.id.icon);
        // A network URL is loaded remotely, and any other non-empty string is mapped to a drawable
        // by WordUtils.getCoverResId. With no string at all, id "id_record" gets the record cover
        // and every other id the default review cover.
        if (URLUtil.isNetworkUrl(model.coverUrl)) {
            icon.setImageURI(model.coverUrl);
        } else {
            if (!TextUtils.isEmpty(model.coverUrl)) {
                icon.setActualImageResource(WordUtils.getCoverResId(model.coverUrl));
            } else {
                if ("id_record".equals(model.id)) {
                    icon.setActualImageResource(R.drawable.icon_random_record_cover);
                } else {
                    icon.setActualImageResource(R.drawable.icon_random_review_default_cover);
                }
            }

        }
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        helper.setItemChildClickListener(R.id.learn);
    }
}
