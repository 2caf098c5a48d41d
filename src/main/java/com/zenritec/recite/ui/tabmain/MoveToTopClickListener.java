/*
 * Moves the book at a given position to the front of the adapter's list by removing it and adding
 * it back first.
 */
package com.zenritec.recite.ui.tabmain;

import android.view.View;

import com.zenritec.recite.db.book.Book;

final class MoveToTopClickListener implements android.view.View.OnClickListener{
    private ReadFragment fragment;
    private int position;

    MoveToTopClickListener(ReadFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Read before removal so the same book can be re-inserted afterwards.
        Book book = fragment.books.get(position);
        fragment.bookAdapter.removeItem(position);
        fragment.bookAdapter.addFirstItem(book);
    }
}
