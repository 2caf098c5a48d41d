/*
 * Binds each book row on the item_book layout. The row shows the cover loaded from the book's
 * cover URL, the book name and a progress string built from the current and total page counts. The
 * view with id menu is registered for item-child clicks.
 */
package com.zenritec.recite.ui.read.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.db.book.Book;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;
import com.pwrd.baseadapter.BGAViewHolderHelper;

public final class BooksAdapter extends BGARecyclerViewAdapter {

    public BooksAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_book);
    }


    @Override
    protected final void setItemChildListener(BGAViewHolderHelper viewHolder, int position) {
        super.setItemChildListener(viewHolder, position);
        // Registers the menu view for item-child clicks in addition to whatever the base call sets
        // up.
        viewHolder.setItemChildClickListener(R.id.menu);
    }

    @Override
    protected final void fillData(BGAViewHolderHelper viewHolder, int position, Object model) {
        Book book = (Book) model;
        // A null model returns early, so a recycled row keeps the cover, name and progress it
        // showed before.
        if (book == null) {
            return;
        }
        SimpleDraweeView cover = (SimpleDraweeView) viewHolder.getView(R.id.cover);
        cover.setImageURI(book.getCoverUrl());
        TextView nameView = viewHolder.getTextView(R.id.name);
        nameView.setText(book.getBookName());
        int total = book.getTotalPage();
        // Shows the page as getCurrentPage() plus one, capped at the total. For example, current 4
        // of 10 gives 5 and 10, and current 10 of 10 gives 10 rather than 11.
        int current = Math.min(book.getCurrentPage() + 1, total);
        TextView progressView = viewHolder.getTextView(R.id.progress);
        progressView.setText(viewHolder.getConvertView().getContext().getString(R.string.read_book_progress, current, total));
    }
}
