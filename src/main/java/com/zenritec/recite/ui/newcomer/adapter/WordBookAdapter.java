/*
 * Binds each BookTag to a word-book row showing its name, a formatted word count, a line of text
 * and a cover image. The cover is loaded by URL into a Fresco view with rounded corners, and the
 * text falls back from the recommendation to the description.
 */
package com.zenritec.recite.ui.newcomer.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.torlalin.enviornment.utils.ScreenUtils2;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;

import org.jetbrains.annotations.NotNull;

import bookmenu.BookTag;

public class WordBookAdapter extends BaseQuickAdapter<BookTag, BaseViewHolder> {

    public WordBookAdapter() {
        super(R.layout.item_word_store_book_new_comer);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BookTag wordBook) {
        helper.setText(R.id.name,wordBook.getBookName());
        helper.setText(R.id.count,getContext().getString(R.string.word_count_n,wordBook.getWordCount()));

        // TextUtils.isEmpty treats null and an empty string alike, so a book with no
        // recommendation shows its description instead.
        if (TextUtils.isEmpty(wordBook.getRecommendation())){
            helper.setText(R.id.tv_word,wordBook.getDesc());
        }else {
            helper.setText(R.id.tv_word, wordBook.getRecommendation());
        }

        SimpleDraweeView icon = helper.getView(R.id.icon);

        // A new rounding spec and hierarchy are built on every bind, using a 5 dp corner radius
        // converted to pixels for the current screen density.
        RoundingParams cornerStyle = new RoundingParams();
        cornerStyle.setCornersRadius(ScreenUtils2.dp2pxWithContext(getContext(),5.0F));

        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getContext().getResources());
        GenericDraweeHierarchy hierarchy = builder.build();

        hierarchy.setRoundingParams(cornerStyle);

        icon.setHierarchy(hierarchy);
        icon.setImageURI(wordBook.getCoverUrl());
    }
}
